/*
 * Opens the tools tab and clicks each of the nine grid buttons. Each click must fire an intent for
 * the activity named "com.dradevia.phone.activty." + name + "Activity", with buttons and names
 * paired by index. Nothing is actually started, so MainActivity stays in front for every click.
 */
package com.dradevia.phone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dradevia.phone.activty.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Tab3FramentTest {

    @Test
    public void eachToolButtonOpensItsTool() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.tab3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int[] buttons = {R.id.qibiv1, R.id.qibiv2, R.id.qibiv3, R.id.qibiv4, R.id.qibiv5, R.id.qibiv6, R.id.qibiv7, R.id.qibiv8, R.id.qibiv9};
        String[] tools = {"Daoshuri", "NianLing", "Dam", "Compass", "Flashlight", "Fanqz", "ShiZhong", "JiFenBan", "Piclist"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each check reads
            // exactly the intent its own click fired.
            assertEquals("com.dradevia.phone.activty." + tools[i] + "Activity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
