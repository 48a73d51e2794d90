package com.dradevia.phone.activty;
// SKELETON: to be replaced
public class FlashlightActivity extends androidx.appcompat.app.AppCompatActivity {
}
