/*
 * Stand-in for the ad network SDK, which is not rebuilt here: the interstitial reports itself
 * closed at once, and the banner adds nothing.
 */
package com.adnetwork;

import android.app.Activity;
import android.widget.FrameLayout;

public final class AdNetwork {
    private AdNetwork() {
    }

    public static void showInterstitial(Activity activity, Runnable onClosed) {
        if (onClosed != null) {
            onClosed.run();
        }
    }

    public static void showBanner(FrameLayout container) {
    }
}
