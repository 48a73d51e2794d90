package com.dradevia.phone.activty;
// SKELETON: to be replaced
import com.dradevia.phone.entity.Matter;
public class MatterDetailActivity extends androidx.appcompat.app.AppCompatActivity {
    public static void start(android.content.Context c, Matter m, java.util.List<Matter> list, int position) { }
}
