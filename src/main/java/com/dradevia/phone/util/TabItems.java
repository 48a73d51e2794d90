/*
 * Returns the eight drawable ids as a fixed-size list. InfoTest taps positions 3, 5 and 6 for the
 * battery, identity and camera items, matching this order.
 */
package com.dradevia.phone.util;

import com.dradevia.phone.R;

import java.util.Arrays;
import java.util.List;

public class TabItems {

    /** The tab 2 grid images, in the order of Tab2Frament's cases. */
    public static List<Integer> getItems() {
        return Arrays.asList(R.drawable.info_phone, R.drawable.info_system, R.drawable.info_screen,
                R.drawable.info_battery, R.drawable.info_hardware, R.drawable.info_identity,
                R.drawable.info_camera, R.drawable.info_build);
    }
}
