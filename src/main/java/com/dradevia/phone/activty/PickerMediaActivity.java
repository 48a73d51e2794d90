package com.dradevia.phone.activty;
// SKELETON: to be replaced
public class PickerMediaActivity extends androidx.appcompat.app.AppCompatActivity {
}
