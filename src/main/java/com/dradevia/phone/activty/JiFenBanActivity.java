/*
 * Two-sided scoreboard. scores holds side A at index 0 and side B at index 1, and scoreViews holds
 * their text views in the same order. Each button handler changes scores and then calls show to
 * redraw both sides.
 */
package com.dradevia.phone.activty;

import android.widget.TextView;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdBaseActivity;

/** Scoreboard: two sides with plus and minus (never below 0) and a reset. */
public class JiFenBanActivity extends AdBaseActivity {
    private final int[] scores = new int[2];
    private TextView[] scoreViews;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jifenban;
    }

    @Override
    protected void initView() {
        initTopBar(getString(R.string.tool_jifenban));
        scoreViews = new TextView[]{findViewById(R.id.tvScoreA), findViewById(R.id.tvScoreB)};
        bindStep(R.id.btnPlusA, 0, 1);
        bindStep(R.id.btnMinusA, 0, -1);
        bindStep(R.id.btnPlusB, 1, 1);
        bindStep(R.id.btnMinusB, 1, -1);
        findViewById(R.id.btnReset).setOnClickListener(v -> {
            scores[0] = 0;
            scores[1] = 0;
            show();
        });
        show();
    }

    /**
     * Wires one button to add step to one side, clamped at 0 by Math.max: minus at 0 stays 0, and
     * a score of 3 with -1 gives 2.
     */
    private void bindStep(int buttonId, int side, int step) {
        findViewById(buttonId).setOnClickListener(v -> {
            scores[side] = Math.max(0, scores[side] + step);
            show();
        });
    }

    private void show() {
        // Relies on scoreViews having the same length and order as scores.
        for (int i = 0; i < scores.length; i++) {
            scoreViews[i].setText(String.valueOf(scores[i]));
        }
    }
}
