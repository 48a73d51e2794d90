/*
 * Live clock. tick formats the current time and the full date into two text views and reposts
 * itself after one second on the main-thread handler. initView runs the first tick directly, so
 * the time shows at once. onDestroy removes the pending post, so the loop ends with the screen.
 */
package com.dradevia.phone.activty;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdBaseActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The current time and date, shown again every second. */
public class ShiZhongActivity extends AdBaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 24-hour time with seconds, for example 14:05:09.
     */
    private final DateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
    /**
     * Full-style date in the device's default locale.
     */
    private final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.FULL);
    private TextView tvClock;
    private TextView tvDate;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Date now = new Date(System.currentTimeMillis());
            tvClock.setText(timeFormat.format(now));
            tvDate.setText(dateFormat.format(now));
            // Always reposts; the loop stops only when onDestroy removes the callback.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shizhong;
    }

    @Override
    protected void initView() {
        initTopBar(getString(R.string.tool_shizhong));
        tvClock = findViewById(R.id.tvClock);
        tvDate = findViewById(R.id.tvDate);
        tick.run();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(tick);
    }
}
