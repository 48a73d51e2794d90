package com.dradevia.phone.activty;
// SKELETON: to be replaced
public class DaoshuriActivity extends androidx.appcompat.app.AppCompatActivity {
}
