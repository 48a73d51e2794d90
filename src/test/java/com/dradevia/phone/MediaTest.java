/*
 * Tests the picture list and the media picker against a fake media store. Media is registered
 * under MediaStore's "media" authority, and setUp fills it with ten real PNG files and rows
 * describing them before MainActivity starts. The tests open PiclistActivity from the tools tab
 * and PickerMediaActivity from buttons on the fifth tab, always building them from the intents
 * MainActivity fired. For the picker, the test hands its result back to MainActivity itself and
 * then checks the toast MainActivity shows.
 */
package com.dradevia.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.text.format.Formatter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevia.phone.activty.MainActivity;
import com.dradevia.phone.activty.PickerMediaActivity;
import com.dradevia.phone.activty.PiclistActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    // the media store
    public static class Media extends ContentProvider {
        /**
         * Rows are keyed by the exact Uri, so query expects a Uri that insert was called with.
         */
        final Map<Uri, List<ContentValues>> rows = new HashMap<>();

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }

        @Override public Uri insert(Uri uri, ContentValues values) {
            rows.computeIfAbsent(uri, u -> new ArrayList<>()).add(values);
            return uri;
        }

        /**
         * Selection and its arguments are ignored. sort must be non-null, and any order other than
         * one ending in " DESC" keeps insertion order. Each cell is the value stored under that
         * projection column, or null when the row has none.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String sort) {
            List<ContentValues> list = new ArrayList<>(rows.get(uri));
            if (sort.endsWith(" DESC")) Collections.reverse(list); // rows go in oldest first
            MatrixCursor c = new MatrixCursor(projection);
            for (ContentValues v : list) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++) row[i] = v.get(projection[i]);
                c.addRow(row);
            }
            return c;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // The screens read images, so the permission must already be held when they start.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // "media" is MediaStore's authority, so EXTERNAL_CONTENT_URI and queries on it resolve to
        // this provider.
        Robolectric.buildContentProvider(Media.class).create("media");
        for (int i = 0; i < 10; i++) {
            File f = new File(app.getFilesDir(), "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                // File i is a real PNG, 40 + i by 30 pixels, and its row repeats those sizes.
                // DATE_ADDED grows with i, so p9 is the newest: 49 x 30 and size 1009.
                Bitmap.createBitmap(40 + i, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            ContentValues v = new ContentValues();
            v.put(MediaColumns.DATA, f.getPath());
            v.put(MediaColumns.DISPLAY_NAME, f.getName());
            v.put(MediaColumns.SIZE, 1000L + i);
            v.put(MediaColumns.WIDTH, 40 + i);
            v.put(MediaColumns.HEIGHT, 30);
            v.put(MediaColumns.DATE_ADDED, 1700000000L + i);
            app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        }
        // MainActivity starts only after the store is filled, so every screen opened from it sees
        // all ten rows.
        main = Robolectric.setupActivity(MainActivity.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewHolderForAdapterPosition finds only laid-out rows, so position must be on screen
     * after the preceding idle.
     */
    private static RecyclerView.ViewHolder cell(Activity a, int list, int position) {
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(position);
    }

    @Test
    public void pictureListShowsNewestFirstAndDetailsOnTap() {
        main.findViewById(R.id.tab3).performClick();
        idle();
        main.findViewById(R.id.qibiv9).performClick();
        idle();
        PiclistActivity list = Robolectric.buildActivity(PiclistActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(10, ((RecyclerView) list.findViewById(R.id.rv_picture)).getAdapter().getItemCount());
        // Position 0 is p9, the newest, so the details are its name, full path, size formatted as
        // the platform formats 1009 bytes, and its width x height.
        cell(list, R.id.rv_picture, 0).itemView.performClick();
        idle();
        RecyclerView info = list.findViewById(R.id.rv_picture_info);
        String[] expected = {"p9.png", app.getFilesDir() + "/p9.png", Formatter.formatFileSize(app, 1009), "49 x 30"};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], ((TextView) info.getChildAt(i).findViewById(R.id.tv_item_picture_info_des)).getText().toString());
        }
    }

    /**
     * Holds the latest request MainActivity fired for a result, so openPicker must run before
     * returnFrom answers it.
     */
    private IntentForResult request;
    private PickerMediaActivity openPicker(int button) {
        main.findViewById(button).performClick();
        idle();
        request = shadowOf(main).getNextStartedActivityForResult();
        // The picker is built from the request's own intent, so it sees whatever extras the
        // clicked button put there.
        PickerMediaActivity picker = Robolectric.buildActivity(PickerMediaActivity.class, request.intent).setup().get();
        idle();
        return picker;
    }

    private static void tap(PickerMediaActivity picker, int position) {
        cell(picker, R.id.rv_media, position).itemView.performClick();
        idle();
    }

    private static boolean checked(PickerMediaActivity picker, int position) {
        return ((CheckBox) cell(picker, R.id.rv_media, position).itemView.findViewById(R.id.cb_item)).isChecked();
    }

    private void returnFrom(PickerMediaActivity picker) {
        // Activities built one by one are not linked, so the picker's result code and data are
        // delivered to MainActivity by hand, as onActivityResult would get them.
        shadowOf(main).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    @Test
    public void pickingTwoPicturesShowsTheirCount() {
        main.findViewById(R.id.tab5).performClick();
        idle();
        // btnPictures picks many, and positions 0 and 3 are p9 and p6. MainActivity's toast is the
        // count of picked items.
        PickerMediaActivity picker = openPicker(R.id.btnPictures);
        tap(picker, 0);
        tap(picker, 3);
        picker.findViewById(R.id.btn_done).performClick();
        returnFrom(picker);
        assertEquals("2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickerKeepsItsLimitsAndBackReturnsNothing() {
        main.findViewById(R.id.tab5).performClick();
        idle();
        // past the maximum of 9: refused with a message
        PickerMediaActivity picker = openPicker(R.id.btnPictures);
        // Ten taps against a limit of nine: the first nine are checked and the tenth is refused
        // with a toast.
        for (int i = 0; i < 10; i++) tap(picker, i);
        assertEquals(picker.getString(R.string.picker_max, 9), ShadowToast.getTextOfLatestToast());
        assertFalse(checked(picker, 9));

        // back, and done with nothing picked, show nothing
        int toasts = ShadowToast.shownToastCount();
        picker.onBackPressed();
        returnFrom(picker);
        // btnPicture opens the single-pick mode.
        picker = openPicker(R.id.btnPicture);
        picker.findViewById(R.id.btn_done).performClick();
        returnFrom(picker);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // single mode: the second pick replaces the first
        picker = openPicker(R.id.btnPicture);
        tap(picker, 0);
        // Position 1 is p8 in newest-first order, so a single pick makes MainActivity toast that
        // file's path.
        tap(picker, 1);
        assertFalse(checked(picker, 0));
        picker.findViewById(R.id.btn_done).performClick();
        returnFrom(picker);
        assertEquals(app.getFilesDir() + "/p8.png", ShadowToast.getTextOfLatestToast());
    }
}
