/*
 * Age calculator. On a tap it compares the picked birth date with now and shows the full years and
 * the days lived, or a toast if the date is in the future.
 */
package com.dradevia.phone.activty;

import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdBaseActivity;

import java.util.Calendar;

/** Age in full years and days lived, from a birth date picked on the DatePicker. */
public class NianLingActivity extends AdBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_nianling;
    }

    @Override
    protected void initView() {
        initTopBar(getString(R.string.tool_nianling));
        DatePicker picker = findViewById(R.id.datePicker);
        TextView tvAge = findViewById(R.id.tvAge);
        findViewById(R.id.btnAge).setOnClickListener(v -> {
            Calendar today = Calendar.getInstance();
            today.setTimeInMillis(System.currentTimeMillis());
            // same time of day as now, so the difference is whole days
            Calendar birth = (Calendar) today.clone();
            birth.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
            if (birth.after(today)) {
                Toast.makeText(this, R.string.age_future, Toast.LENGTH_SHORT).show();
                return;
            }
            // Rounding instead of truncating absorbs an hour's shift across a daylight-saving
            // change: two days minus one hour is 47 / 24 ≈ 1.96, which rounds to 2.
            long days = Math.round((today.getTimeInMillis() - birth.getTimeInMillis()) / 86400000.0);
            // The plain year difference is one too many when this year's birthday has not come
            // yet.
            int years = today.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            // Moves the birth date forward by that many years, and if it then lies after today the
            // birthday is still ahead: born 10 May 2000 with today 1 May 2024 gives 24, then 10
            // May 2024 is after today, so 23.
            birth.add(Calendar.YEAR, years);
            if (birth.after(today)) {
                years--;
            }
            tvAge.setText(getString(R.string.age_result, years, days));
        });
    }
}
