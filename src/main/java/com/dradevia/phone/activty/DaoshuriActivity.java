/*
 * Countdown-days screen that shows the saved matters in a two-column grid and appends new ones
 * built from the text field and the date picker. The adapter draws from matters, so every change
 * to that list is followed by a notify call. onResume reloads the list from MatterStore each time
 * the screen comes back, and addMatter writes the whole list back after appending, so the store
 * and the grid stay in step. The top bar's right button opens the type manager.
 */
package com.dradevia.phone.activty;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdBaseActivity;
import com.dradevia.phone.adapter.MatterAdapter;
import com.dradevia.phone.entity.Matter;
import com.dradevia.phone.tool.MatterStore;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Countdown days: lists the saved matters and adds new ones. */
public class DaoshuriActivity extends AdBaseActivity {
    /**
     * Backing list given to the adapter at construction; it is changed in place and never
     * replaced, so the adapter keeps seeing it.
     */
    private final List<Matter> matters = new ArrayList<>();
    private final MatterAdapter adapter = new MatterAdapter(matters);
    private EditText etContent;
    private DatePicker datePicker;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_daoshuri;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = initTopBar(getString(R.string.daoshuri_title));
        topbar.addRightTextButton(getString(R.string.type_manager_title), R.id.btn_type_manager)
                .setOnClickListener(v -> startActivity(new Intent(this, TypeManagerActivity.class)));
        etContent = findViewById(R.id.et_content);
        datePicker = findViewById(R.id.date_picker);
        RecyclerView rv = findViewById(R.id.rv_matter);
        rv.setLayoutManager(new GridLayoutManager(this, 2));
        rv.setAdapter(adapter);
        findViewById(R.id.btn_add).setOnClickListener(v -> addMatter());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the detail screen may have deleted one
        matters.clear();
        matters.addAll(MatterStore.loadMatters(this));
        // A full refresh is used because the whole list content was replaced.
        adapter.notifyDataSetChanged();
    }

    private void addMatter() {
        String content = etContent.getText().toString();
        // Only an empty text is rejected; a text of spaces passes and is saved.
        if (content.isEmpty()) {
            Toast.makeText(this, R.string.matter_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day, so picking 5 March stores 5 March 00:00:00.000 in
        // the default time zone.
        c.clear();
        // DatePicker months are 0-based like Calendar's, so they pass through unchanged.
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        matters.add(new Matter(content, c.getTime()));
        // The whole list is saved, not just the new item.
        MatterStore.saveMatters(this, matters);
        // The new matter is always last, so only that position is announced to the adapter.
        adapter.notifyItemInserted(matters.size() - 1);
        etContent.setText("");
    }
}
