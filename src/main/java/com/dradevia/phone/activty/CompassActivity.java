package com.dradevia.phone.activty;
// SKELETON: to be replaced
public class CompassActivity extends androidx.appcompat.app.AppCompatActivity {
}
