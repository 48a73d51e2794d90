/*
 * 25-minute countdown driven by a main-thread Handler that reposts the tick Runnable every second
 * while running. Start posts the first tick, pause removes pending ticks, and reset pauses before
 * restoring the full time, so at most one tick is ever queued. secondsLeft is the only counter,
 * and show redraws it after each change. onDestroy removes the pending tick so it cannot run after
 * the screen is gone.
 */
package com.dradevia.phone.activty;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdBaseActivity;

import java.util.Locale;

/** Tomato timer: 25:00 counting down by the second, with start, pause and reset. */
public class FanqzActivity extends AdBaseActivity {
    private static final int FULL_SECONDS = 25 * 60;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int secondsLeft = FULL_SECONDS;
    private boolean running;
    private TextView tvTimer;

    /**
     * Counts down one second per run and stops rescheduling itself at zero, showing a toast
     * instead.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            secondsLeft--;
            show();
            if (secondsLeft == 0) {
                running = false;
                Toast.makeText(FanqzActivity.this, R.string.timer_done, Toast.LENGTH_LONG).show();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fanqz;
    }

    @Override
    protected void initView() {
        initTopBar(getString(R.string.tool_fanqz));
        tvTimer = findViewById(R.id.tvTimer);
        findViewById(R.id.btnStart).setOnClickListener(v -> {
            // The running check stops a second tap from queuing a second tick, which would make
            // the timer count twice as fast; secondsLeft > 0 keeps a finished timer from starting
            // until reset.
            if (!running && secondsLeft > 0) {
                running = true;
                handler.postDelayed(tick, 1000);
            }
        });
        findViewById(R.id.btnPause).setOnClickListener(v -> pause());
        findViewById(R.id.btnReset).setOnClickListener(v -> {
            pause();
            secondsLeft = FULL_SECONDS;
            show();
        });
        show();
    }

    private void pause() {
        running = false;
        handler.removeCallbacks(tick);
    }

    private void show() {
        // Minutes and seconds padded to two digits: 1500 shows 25:00 and 59 shows 00:59; Locale.US
        // keeps the digits ASCII.
        tvTimer.setText(String.format(Locale.US, "%02d:%02d", secondsLeft / 60, secondsLeft % 60));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(tick);
    }
}
