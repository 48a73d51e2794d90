package com.dradevia.phone.activty;
// SKELETON: to be replaced
public class TypeManagerActivity extends androidx.appcompat.app.AppCompatActivity {
}
