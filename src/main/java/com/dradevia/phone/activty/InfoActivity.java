package com.dradevia.phone.activty;
// SKELETON: to be replaced
public class InfoActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void start(android.content.Context c, String title, String text) { }
}
