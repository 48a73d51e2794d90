package com.dradevia.phone.activty;
// SKELETON: to be replaced
public class FanqzActivity extends androidx.appcompat.app.AppCompatActivity {
}
