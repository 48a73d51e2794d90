/*
 * Checks that each of MainActivity's five tabs puts its own fragment into R.id.container. The
 * three arrays run in parallel by tab position: the tab's view id, the fragment class expected in
 * the container, and one view id that fragment's layout must hold. The first tab is checked as the
 * activity starts, and each later tab is clicked before its checks.
 */
package com.dradevia.phone;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dradevia.phone.activty.MainActivity;
import com.dradevia.phone.fragment.HomeFrament;
import com.dradevia.phone.fragment.Tab2Frament;
import com.dradevia.phone.fragment.Tab3Frament;
import com.dradevia.phone.fragment.Tab4Fragment;
import com.dradevia.phone.fragment.TestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachTabShowsItsFragment() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        Class<?>[] fragments = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, Tab4Fragment.class, TestFragment.class};
        int[] views = {R.id.tv_cpu, R.id.list, R.id.qibiv9, R.id.list, R.id.btnAudio};
        for (int i = 0; i < tabs.length; i++) {
            // The first tab is already shown after setup, so it is not clicked. Later clicks are
            // followed by draining the main looper so the fragment swap has happened before the
            // container is read.
            if (i > 0) {
                activity.findViewById(tabs[i]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // findFragmentById returns a plain Fragment, so the type is tested with isInstance.
            // The second and fourth tabs both expect R.id.list, so only this class check tells
            // those two apart.
            assertTrue(fragments[i].isInstance(activity.getSupportFragmentManager().findFragmentById(R.id.container)));
            // The view is searched only inside the container, so a view with the same id elsewhere
            // in the activity would not satisfy the check.
            assertNotNull(activity.findViewById(R.id.container).findViewById(views[i]));
        }
    }
}
