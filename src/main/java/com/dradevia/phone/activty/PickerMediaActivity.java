/*
 * Media picker that returns its result to the caller. The PickerMediaParameter extra gives the
 * flag (0 picture, 1 audio, 2 video), the maximum selection and a request code. initView builds
 * the grid and the adapter, then asks for the read permission matching the flag, and loadMedia
 * queries the media store and fills the list only once that permission is granted. done sends the
 * selection back with the request code in the result Intent and always finishes.
 */
package com.dradevia.phone.activty;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdBaseActivity;
import com.dradevia.phone.adapter.MediaPickerAdapter;
import com.dradevia.phone.entity.MediaModel;
import com.dradevia.phone.entity.PickerMediaParameter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the media store's pictures, audio files or videos (by the parameter's flag) and returns
 * the picked ones with the request code on "done". Back, or done with nothing picked, returns
 * nothing.
 */
public final class PickerMediaActivity extends AdBaseActivity {
    /**
     * Extra keys shared with callers: EXTRA_PARAMETER is read on the way in, while
     * EXTRA_REQUEST_CODE and EXTRA_DATA are written into the result.
     */
    public static final String EXTRA_PARAMETER = "parameter";
    public static final String EXTRA_REQUEST_CODE = "requestCode";
    public static final String EXTRA_DATA = "data";

    // indexed by flag: 0 picture, 1 audio, 2 video
    private static final Uri[] URIS = {MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI};
    /**
     * Per-flag read permissions in the same order as URIS; they are used only from API 33 on,
     * where media reads need these separate permissions.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO};

    /**
     * Rows loaded from the media store; the adapter is built on this same list.
     */
    private final List<MediaModel> media = new ArrayList<>();
    private PickerMediaParameter parameter;
    private MediaPickerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_picker_media;
    }

    @Override
    protected void initView() {
        parameter = (PickerMediaParameter) getIntent().getSerializableExtra(EXTRA_PARAMETER);
        // The flag also indexes the title array, so it must stay within 0..2 for this array, URIS
        // and PERMISSIONS.
        initTopBar(getResources().getStringArray(R.array.picker_titles)[parameter.getFlag()]);

        RecyclerView rv = findViewById(R.id.rv_media);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new MediaPickerAdapter(media, parameter.getMax());
        // The adapter's select callback only shows a toast naming the maximum count.
        adapter.setOnMediaSelectListener(() -> Toast.makeText(this,
                getString(R.string.picker_max, parameter.getMax()), Toast.LENGTH_SHORT).show());
        rv.setAdapter(adapter);
        findViewById(R.id.btn_done).setOnClickListener(v -> done());

        // Before API 33 one storage permission covers all three kinds of media.
        String permission = Build.VERSION.SDK_INT >= 33 ? PERMISSIONS[parameter.getFlag()] : Manifest.permission.READ_EXTERNAL_STORAGE;
        XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                loadMedia();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Toast.makeText(PickerMediaActivity.this, R.string.media_denied, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadMedia() {
        int flag = parameter.getFlag();
        // Pictures need only the file path; audio and video also read the duration as column 1.
        String[] projection = flag == 0 ? new String[]{MediaStore.MediaColumns.DATA}
                : new String[]{MediaStore.MediaColumns.DATA, MediaStore.Audio.Media.DURATION};
        // Newest first, by the date each item was added.
        Cursor c = getContentResolver().query(URIS[flag], projection, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
        while (c.moveToNext()) {
            // Pictures get a duration of 0 because column 1 is not queried for them.
            media.add(new MediaModel(c.getString(0), flag, flag == 0 ? 0 : c.getLong(1)));
        }
        c.close();
        // One full refresh after all rows are added.
        adapter.notifyDataSetChanged();
    }

    private void done() {
        ArrayList<MediaModel> selected = adapter.getSelectedMedia();
        // With nothing selected no result is set, so the caller gets the default canceled result,
        // the same as after back.
        if (!selected.isEmpty()) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_REQUEST_CODE, parameter.getRequestCode()).putExtra(EXTRA_DATA, selected));
        }
        finish();
    }
}
