/*
 * Decodes bundled asset images, such as the paths TypeBean holds.
 */
package com.dradevia.phone.tool;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    /** Decodes an asset image; null when it can't be read. */
    public static Bitmap loadFromAssets(AssetManager am, String path) {
        // try-with-resources closes the asset stream whether decoding succeeds or throws.
        try (InputStream in = am.open(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
