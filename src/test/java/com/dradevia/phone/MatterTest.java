/*
 * Drives the matter screens only through their views. DaoshuriActivity adds entries from a date
 * picker and a text field and lists them, MatterDetailActivity shows one entry and deletes it, and
 * TypeManagerActivity saves, edits and deletes types. Every screen is built from the intent the
 * previous screen fired. The list screen is then recreated or paused and resumed, so each check
 * reads back what was stored rather than the old adapter. The helpers fill the form, lay out a
 * RecyclerView so its rows exist as children, and read a row's text.
 */
package com.dradevia.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevia.phone.activty.DaoshuriActivity;
import com.dradevia.phone.activty.MainActivity;
import com.dradevia.phone.activty.MatterDetailActivity;
import com.dradevia.phone.activty.TypeManagerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MatterTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the picker to today shifted by dayOffset days in the device calendar, so -7 is a week
     * back and 0 is today. It then enters the content, clicks add and drains the looper so each
     * add is finished before the next one.
     */
    private static void add(Activity a, String content, int dayOffset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, dayOffset);
        ((DatePicker) a.findViewById(R.id.date_picker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        ((EditText) a.findViewById(R.id.et_content)).setText(content);
        a.findViewById(R.id.btn_add).performClick();
        idle();
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out. getChildAt(row) in
     * these tests relies on every added row fitting in this 1000 x 5000 box.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv;
    }

    /**
     * row is a child index. It equals the adapter position only while the list is unscrolled,
     * which holds right after list() lays it out.
     */
    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void countdownFromToolsGridListsAndKeepsMatters() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab3).performClick();
        idle();
        main.findViewById(R.id.qibiv1).performClick();
        idle();
        // The click only records an intent and Robolectric starts nothing, so the tool screen is
        // built here from that intent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(DaoshuriActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<DaoshuriActivity> ctl = Robolectric.buildActivity(DaoshuriActivity.class, intent).setup();

        add(ctl.get(), "tomorrow", 1);
        add(ctl.get(), "today", 0);
        add(ctl.get(), "last week", -7);
        // Empty content is refused with a toast and nothing is saved, which is why four adds leave
        // three rows.
        add(ctl.get(), "", 3);
        assertEquals(ctl.get().getString(R.string.matter_empty), ShadowToast.getTextOfLatestToast());

        // recreate destroys and rebuilds the activity, so the rows checked below are reloaded from
        // what was saved.
        ctl.recreate();
        idle();
        RecyclerView rv = list(ctl.get(), R.id.rv_matter);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Rows come back in the order they were added. Content is shortened ("tomorrow" becomes
        // "tomo...", "last week" becomes "last..."), while "today" stays whole. The past entry has
        // an empty before-text, a different after-text, and counts days since, so -7 shows "7".
        // Today counts as upcoming and shows "0".
        String[][] rows = {{"tomo...", "距离", "还有", "1"}, {"today", "距离", "还有", "0"}, {"last...", "", "已经", "7"}};
        // The header tint splits the same way: today and later use future, past dates use expired.
        int[] tints = {R.color.future, R.color.future, R.color.expired};
        int[] ids = {R.id.matter_content, R.id.matter_before_text, R.id.matter_after_text, R.id.matter_day_count};
        for (int r = 0; r < 3; r++) {
            for (int i = 0; i < ids.length; i++) {
                assertEquals(rows[r][i], text(rv, r, ids[i]));
            }
            // getColorStateList builds a new object, so the check relies on ColorStateList
            // equality rather than identity.
            assertEquals(ContextCompat.getColorStateList(ctl.get(), tints[r]),
                    rv.getChildAt(r).findViewById(R.id.header_linear).getBackgroundTintList());
        }
    }

    @Test
    public void detailDeletesOnlyThatMatter() {
        ActivityController<DaoshuriActivity> ctl = Robolectric.buildActivity(DaoshuriActivity.class).setup();
        add(ctl.get(), "first", 2);
        add(ctl.get(), "second", -2);
        // Child 1 is "second", dated two days back, so the detail screen is expected to show two
        // days since.
        list(ctl.get(), R.id.rv_matter).getChildAt(1).performClick();
        Intent intent = shadowOf(ctl.get()).getNextStartedActivity();
        MatterDetailActivity detail = Robolectric.buildActivity(MatterDetailActivity.class, intent).setup().get();
        assertEquals("second", ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(detail.getString(R.string.matter_days_since, 2), ((TextView) detail.findViewById(R.id.tv_days)).getText().toString());
        detail.findViewById(R.id.btn_delete).performClick();
        // Delete ends the detail screen. Only the list's later count shows that the stored entry
        // is gone.
        assertTrue(detail.isFinishing());

        // The list is not recreated here, so the removal must show up when the screen is resumed.
        ctl.pause().resume();
        RecyclerView rv = list(ctl.get(), R.id.rv_matter);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("first", text(rv, 0, R.id.matter_content));
    }

    @Test
    public void typeManagerAddsChangesAndDeletesTypes() {
        DaoshuriActivity daoshuri = Robolectric.setupActivity(DaoshuriActivity.class);
        daoshuri.findViewById(R.id.btn_type_manager).performClick();
        Intent intent = shadowOf(daoshuri).getNextStartedActivity();
        ActivityController<TypeManagerActivity> ctl = Robolectric.buildActivity(TypeManagerActivity.class, intent).setup();
        TypeManagerActivity a = ctl.get();
        EditText name = a.findViewById(R.id.et_type_name);

        name.setText("book");
        // Only "book" gets an icon picked (position 1) before its save. "film" is saved with the
        // icon list as the first save left it.
        list(a, R.id.rv_icon).getChildAt(1).findViewById(R.id.iv_type).performClick();
        a.findViewById(R.id.btn_save).performClick();
        idle();
        name.setText("film");
        a.findViewById(R.id.btn_save).performClick();
        idle();

        ctl.recreate();
        a = ctl.get();
        name = a.findViewById(R.id.et_type_name);
        RecyclerView types = list(a, R.id.rv_type);
        assertEquals(2, types.getAdapter().getItemCount());
        assertEquals("book", text(types, 0, R.id.tv_type));

        // Tapping a type row loads it into the form: its name into the field, and the selected
        // background onto its icon cell (position 1) while the other cells have none.
        types.getChildAt(0).performClick();
        idle();
        assertEquals("book", name.getText().toString());
        RecyclerView icons = list(a, R.id.rv_icon);
        assertEquals(R.mipmap.ic_icon_selected, shadowOf(icons.getChildAt(1).getBackground()).getCreatedFromResId());
        assertNull(icons.getChildAt(0).getBackground());
        // Saving after loading a row changes that type in place. The final list holds one entry,
        // "novel", after "film" is deleted, not "book" and "novel".
        name.setText("novel");
        a.findViewById(R.id.btn_save).performClick();
        idle();

        types = list(a, R.id.rv_type);
        // a long press as a finger makes it: down, held, up; the release must not tap the row too
        View row = types.getChildAt(1);
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state. Holding the
        // press one second on the looper clock passes the long-press timeout before the up event
        // at 1000 ms.
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        row.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // The field is empty because saving cleared the form and the release did not load "film"
        // into it.
        assertEquals("", name.getText().toString());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming the dialog deletes the long-pressed type, "film". The recreate below shows
        // the deletion was stored.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        ctl.recreate();
        types = list(ctl.get(), R.id.rv_type);
        assertEquals(1, types.getAdapter().getItemCount());
        assertEquals("novel", text(types, 0, R.id.tv_type));
    }
}
