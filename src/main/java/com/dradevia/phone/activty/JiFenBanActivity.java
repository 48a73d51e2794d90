package com.dradevia.phone.activty;
// SKELETON: to be replaced
public class JiFenBanActivity extends androidx.appcompat.app.AppCompatActivity {
}
