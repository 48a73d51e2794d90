/*
 * Robolectric tests for the scrolling-text screen. One test reaches DamActivity through
 * MainActivity's third tab and checks that typed text reaches the BulletTextView while its
 * animator runs. The others start DamActivity directly to check the settings options, the lock
 * toggle, back handling and label wrapping. Private state such as the view's text and paint and
 * the activity's animator is read by reflection. Every click is followed by draining the main
 * looper so posted work has finished before an assertion.
 */
package com.dradevia.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ObjectAnimator;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dradevia.phone.activty.DamActivity;
import com.dradevia.phone.activty.MainActivity;
import com.dradevia.phone.view.BulletTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DamActivityTest {

    /**
     * getDeclaredField searches only the runtime class itself, so the field must be declared
     * there, not inherited.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private static ObjectAnimator animator(DamActivity activity) throws Exception {
        return (ObjectAnimator) field(activity, "animator");
    }

    private static void click(DamActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // Runs the tasks now queued on the main looper, so work posted by a click completes before
        // the test continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedTextScrollsAcrossTheScreen() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab3).performClick();
        idle();
        // This tab button starts DamActivity. The intent it queued is replayed below, and setup
        // takes the new activity through create, start and resume.
        main.findViewById(R.id.qibiv3).performClick();
        idle();
        DamActivity activity = Robolectric.buildActivity(DamActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) activity.findViewById(R.id.etContent)).setText("Hello");
        // Typing goes through the EditText, so the check below confirms the screen copies the
        // input into the barrage view.
        BulletTextView text = activity.findViewById(R.id.tvBarrage);
        assertEquals("Hello", field(text, "text"));
        // isStarted rather than isRunning, which would also require any start delay to have
        // passed.
        assertTrue(animator(activity).isStarted());
    }

    @Test
    public void settingsChangeSpeedSizeFontAndBackground() throws Exception {
        DamActivity activity = Robolectric.setupActivity(DamActivity.class);
        BulletTextView text = activity.findViewById(R.id.tvBarrage);
        Paint paint = (Paint) field(text, "paint");
        // Each option is clicked, then its effect is read straight from the animator, the paint or
        // the background drawable.
        click(activity, R.id.text5);
        assertEquals(2000, animator(activity).getDuration());
        click(activity, R.id.size3);
        assertEquals(600f, paint.getTextSize(), 0f);
        click(activity, R.id.face2);
        // The shadow records the font the typeface was created from, and the test compares it by
        // file name.
        assertEquals("STZHONGS.TTF", shadowOf(paint.getTypeface()).getFontDescription().getFamilyName());
        click(activity, R.id.bgpic3);
        // The picture background is identified by the resource id its bitmap was decoded from; the
        // colour option below then replaces it with a ColorDrawable.
        assertEquals(R.mipmap.pic3, shadowOf(((BitmapDrawable) text.getBackground()).getBitmap()).getCreatedFromResId());
        click(activity, R.id.bgred);
        assertEquals(0xFFFE0000, ((ColorDrawable) text.getBackground()).getColor());
    }

    /**
     * Asserts the same visibility on every view passed, so one call covers a group.
     */
    private static void check(int visibility, View... views) {
        for (View view : views) {
            assertEquals(visibility, view.getVisibility());
        }
    }

    @Test
    public void lockHidesBarsAndTapsToggleThem() {
        DamActivity activity = Robolectric.setupActivity(DamActivity.class);
        View foot = activity.findViewById(R.id.foot);
        View topbar = activity.findViewById(R.id.topbar);
        View unlock = activity.findViewById(R.id.ivLocks);
        click(activity, R.id.ivLock);
        check(View.GONE, foot, topbar);
        check(View.VISIBLE, unlock);
        // While locked, a tap on the text only toggles the unlock button; the bars stay hidden
        // throughout.
        click(activity, R.id.tvBarrage);
        check(View.GONE, foot, topbar, unlock);
        click(activity, R.id.tvBarrage);
        check(View.VISIBLE, unlock);
        // Unlocking brings both bars back and hides the unlock button.
        click(activity, R.id.ivLocks);
        check(View.VISIBLE, foot, topbar);
        check(View.GONE, unlock);
        // Unlocked, a tap hides the bars as well, and the unlock button stays gone.
        click(activity, R.id.tvBarrage);
        check(View.GONE, foot, topbar, unlock);
    }

    @Test
    public void backClosesTheOpenPanelBeforeLeaving() {
        DamActivity activity = Robolectric.setupActivity(DamActivity.class);
        View panel = activity.findViewById(R.id.nsv_setting);
        check(View.GONE, panel);
        click(activity, R.id.ivSetting);
        check(View.VISIBLE, panel);
        // The first back only closes the open panel and keeps the activity; the second back
        // finishes it.
        activity.onBackPressed();
        check(View.GONE, panel);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * A fixed 360x640 dp screen with native graphics gives real text measurement, so getLineCount
     * shows whether a label wraps.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void optionLabelsReadOnOneLine() {
        DamActivity activity = Robolectric.setupActivity(DamActivity.class);
        click(activity, R.id.ivSetting);
        for (int group : new int[]{R.id.rgFont, R.id.rgTextColor, R.id.rgBgColor, R.id.rgBgPic}) {
            ViewGroup options = activity.findViewById(group);
            for (int i = 0; i < options.getChildCount(); i++) {
                assertEquals(1, ((TextView) options.getChildAt(i)).getLineCount());
            }
        }
    }
}
