package com.dradevia.phone.activty;
// SKELETON: to be replaced
public class NianLingActivity extends androidx.appcompat.app.AppCompatActivity {
}
