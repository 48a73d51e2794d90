/*
 * Detail screen for one countdown matter. start passes the matter, a copy of the whole list and
 * the item's position as extras. initView shows the content, the target date and the signed day
 * count. Delete removes that position from the passed list, hands the list to MatterStore and
 * closes; the list screen reloads on resume and so sees the change.
 */
package com.dradevia.phone.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdBaseActivity;
import com.dradevia.phone.entity.Matter;
import com.dradevia.phone.tool.DateUtils;
import com.dradevia.phone.tool.MatterStore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/** Shows one matter and deletes it. */
public class MatterDetailActivity extends AdBaseActivity {

    public static void start(Context c, Matter m, List<Matter> list, int position) {
        Intent intent = new Intent(c, MatterDetailActivity.class);
        intent.putExtra("matter", m);
        // Copied into an ArrayList so the extra carries the caller's current contents as a
        // serializable list.
        intent.putExtra("list", new ArrayList<>(list));
        intent.putExtra("position", position);
        c.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_detail;
    }

    @Override
    protected void initView() {
        initTopBar(getString(R.string.daoshuri_title));
        Matter matter = (Matter) getIntent().getSerializableExtra("matter");
        ((TextView) findViewById(R.id.tv_content)).setText(matter.getMatterContent());
        ((TextView) findViewById(R.id.tv_date)).setText(new SimpleDateFormat("yyyy年MM月dd日").format(matter.getTargetDate()));
        // A negative count means the date is past: -3 shows the "since" text with 3, and 5 shows
        // the "until" text with 5.
        long days = DateUtils.daysUntil(matter.getTargetDate());
        ((TextView) findViewById(R.id.tv_days)).setText(getString(days < 0 ? R.string.matter_days_since : R.string.matter_days_until, Math.abs(days)));
        findViewById(R.id.btn_delete).setOnClickListener(v -> {
            @SuppressWarnings("unchecked")
            List<Matter> list = (List<Matter>) getIntent().getSerializableExtra("list");
            // The argument is a primitive int, so remove(int) removes by index, not by object.
            list.remove(getIntent().getIntExtra("position", -1));
            // The copy, minus the deleted entry, is what MatterStore.saveMatters receives.
            MatterStore.saveMatters(this, list);
            finish();
        });
    }
}
