package com.dradevia.phone.activty;
// SKELETON: to be replaced
public class PiclistActivity extends androidx.appcompat.app.AppCompatActivity {
}
