package com.dradevia.phone.util;
// SKELETON: to be replaced
import android.content.Context;
public class ScreenUtils {
    public static int getScreenWidth(Context c) { return 0; }
    public static int dp2px(Context c, float dp) { return 0; }
}
