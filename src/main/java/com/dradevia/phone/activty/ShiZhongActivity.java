package com.dradevia.phone.activty;
// SKELETON: to be replaced
public class ShiZhongActivity extends androidx.appcompat.app.AppCompatActivity {
}
