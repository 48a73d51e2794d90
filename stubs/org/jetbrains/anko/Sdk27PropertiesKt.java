/*
 * Stand-in for the one Anko property setter the app calls (Anko is not served).
 */
package org.jetbrains.anko;

import android.view.View;

public final class Sdk27PropertiesKt {
    private Sdk27PropertiesKt() {
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }
}
