/*
 * Screen width in pixels and dp-to-pixel conversion rounded to the nearest pixel; 10 dp at density
 * 2.75 gives 27.5 + 0.5, truncated to 28.
 */
package com.dradevia.phone.util;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context c) {
        return c.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context c, float dp) {
        return (int) (dp * c.getResources().getDisplayMetrics().density + 0.5f);
    }
}
