/*
 * Generic text screen: start packs a title and a body text into the Intent extras, and initView
 * reads them back into the top bar and the text view.
 */
package com.dradevia.phone.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdBaseActivity;

/**
 * Shows a title in the top bar and a block of text that scrolls.
 */
public class InfoActivity extends AdBaseActivity {

    /**
     * Both extras travel under the keys "title" and "text", which initView reads back, so the two
     * sides must use the same keys.
     */
    public static void start(Context c, String title, String text) {
        c.startActivity(new Intent(c, InfoActivity.class).putExtra("title", title).putExtra("text", text));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_info;
    }

    @Override
    protected void initView() {
        initTopBar(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tv_info)).setText(getIntent().getStringExtra("text"));
    }
}
