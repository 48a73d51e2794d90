/*
 * Picture browser. After the read permission is granted, loadPictures queries every image in the
 * media store, newest first, into pictures for a three-column grid. A tap on a cell passes that
 * Picture to showDetails, which rebuilds details as title/value maps for the second list and makes
 * that list visible. Both adapters hold the lists built here, so each change is followed by a
 * notify call.
 */
package com.dradevia.phone.activty;

import android.Manifest;
import android.database.Cursor;
import android.os.Build;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdBaseActivity;
import com.dradevia.phone.adapter.PictureAdapter;
import com.dradevia.phone.adapter.PictureInfoAdapter;
import com.dradevia.phone.entity.Picture;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The device's pictures in a grid, newest first; a tap lists the picture's details below it.
 */
public final class PiclistActivity extends AdBaseActivity {
    private final List<Picture> pictures = new ArrayList<>();
    /**
     * Each entry is one row of the details list, keyed "title" and "des".
     */
    private final List<HashMap<String, String>> details = new ArrayList<>();
    private PictureAdapter pictureAdapter;
    private PictureInfoAdapter infoAdapter;
    private RecyclerView rvInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_piclist;
    }

    @Override
    protected void initView() {
        initTopBar(getString(R.string.tool_piclist));

        RecyclerView rvPicture = findViewById(R.id.rv_picture);
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        // item_picture pads each cell by 3dp a side
        pictureAdapter = new PictureAdapter(pictures, 12);
        pictureAdapter.setOnItemClickListener((adapter, view, position) -> showDetails(pictures.get(position)));
        rvPicture.setAdapter(pictureAdapter);

        rvInfo = findViewById(R.id.rv_picture_info);
        rvInfo.setLayoutManager(new LinearLayoutManager(this));
        infoAdapter = new PictureInfoAdapter(details);
        rvInfo.setAdapter(infoAdapter);

        // API 33 and up uses the image permission, while older versions need the general storage
        // read.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        XXPermissions.with(this).permission(permission).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                loadPictures();
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                Toast.makeText(PiclistActivity.this, R.string.media_denied, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void loadPictures() {
        // The column order here fixes the indexes read below: 0 path, 1 name, 2 size, 3 width, 4
        // height, 5 date added.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT, MediaStore.Images.Media.DATE_ADDED};
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        while (c.moveToNext()) {
            pictures.add(new Picture(c.getString(0), c.getString(1), c.getLong(2), c.getInt(3), c.getInt(4), c.getLong(5)));
        }
        c.close();
        // One full refresh after the cursor has been read to the end.
        pictureAdapter.notifyDataSetChanged();
    }

    private void showDetails(Picture p) {
        // Drops the previous picture's rows, so the list only ever shows one picture's details.
        details.clear();
        addDetail(R.string.picture_name, p.getName());
        addDetail(R.string.picture_path, p.getPath());
        // Formatter turns the byte count into a short size string with a unit.
        addDetail(R.string.picture_size, Formatter.formatFileSize(this, p.getSize()));
        // Width and height joined as text, for example 1080 and 1920 give "1080 x 1920".
        addDetail(R.string.picture_dimensions, p.getWidth() + " x " + p.getHeight());
        // DATE_ADDED is in seconds, while Date takes milliseconds, hence * 1000; for example, 60
        // becomes 60000 ms.
        addDetail(R.string.picture_date, DateFormat.getDateTimeInstance().format(new Date(p.getDate() * 1000)));
        infoAdapter.notifyDataSetChanged();
        // The list becomes visible on the first tap and stays visible afterwards.
        rvInfo.setVisibility(View.VISIBLE);
    }

    private void addDetail(int title, String des) {
        HashMap<String, String> item = new HashMap<>();
        item.put("title", getString(title));
        item.put("des", des);
        details.add(item);
    }
}
