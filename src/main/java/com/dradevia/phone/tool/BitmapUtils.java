package com.dradevia.phone.tool;
// SKELETON: to be replaced
public class BitmapUtils {
    public static android.graphics.Bitmap loadFromAssets(android.content.res.AssetManager am, String path) { return null; }
}
