/*
 * Lays out a grid of matters, where each item shows shortened content, the formatted target date,
 * and a day count with labels and a header tint. The tint and labels depend on whether the date is
 * past or future. The Context used for colours and for starting the detail screen is saved in
 * onCreateViewHolder, so it is set before any binding. A tap reads the holder's current position
 * and opens the detail activity with that matter, the whole list and its index.
 */
package com.dradevia.phone.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dradevia.phone.R;
import com.dradevia.phone.activty.MatterDetailActivity;
import com.dradevia.phone.tool.DateUtils;
import com.dradevia.phone.entity.Matter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class MatterAdapter extends RecyclerView.Adapter<MatterAdapter.MatterViewHolder> {

    private List<Matter> matters = new ArrayList<>();
    private Context context;

    /**
     * The given list replaces the default empty one and is kept as is, so the caller's later
     * changes show up after a notify; a null argument would break getItemCount.
     */
    public MatterAdapter(List<Matter> matters) {
        this.matters = matters;
    }

    public List<Matter> getMatters() {
        return matters;
    }

    @Override
    public void onBindViewHolder(MatterViewHolder holder, int position) {
        Matter matter = matters.get(position);
        String content = matter.getMatterContent();
        String txt=content;
        // Content longer than five characters is cut to its first four plus "..." (for example,
        // "abcdef" becomes "abcd..."), while text of five or fewer characters shows in full. The
        // content must not be null.
        if (content.length()>5){
            txt = content.substring(0,4)+"...";
        }
        holder.contentView.setText(txt);
        if (matter.getTargetDate() != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyy年MM月dd日");
            holder.dateView.setText(sdf.format(matter.getTargetDate()));
        }
        // A negative count means the target date has passed, and zero or more means it is today or
        // still to come.
        long dayCount = DateUtils.daysUntil(matter.getTargetDate());
        String before = "";
        String after = "";
        // For a past date, only the after label is used, with the expired tint. The before label
        // stays empty.
        if (dayCount < 0) {
            after = "已经";
            ColorStateList csl = ContextCompat.getColorStateList(context, R.color.expired);
            holder.headerLayout.setBackgroundTintList(csl);
        } else if (dayCount >= 0) {
            ColorStateList csl = ContextCompat.getColorStateList(context, R.color.future);
            holder.headerLayout.setBackgroundTintList(csl);

            after = "还有";
            before = "距离";
        }
        // Both labels are written on every bind so that a recycled holder never keeps text from
        // another matter.
        holder.afterTextView.setText(after);
        holder.beforeTextView.setText(before);
        // Only the size is shown, and the labels carry the direction; for example, -3 shows "3"
        // next to "已经".
        holder.dayCountView.setText(Long.toString(Math.abs(dayCount)));
    }

    @Override
    public int getItemCount() {
        return matters.size();
    }

    @Override
    public MatterViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        context = viewGroup.getContext();
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.matter_list_item_grid, viewGroup, false);
        final MatterViewHolder holder = new MatterViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than bind time, so it stays right
                // after items move. NO_POSITION means the item was removed before layout caught
                // up.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                Matter matter = matters.get(position);
                MatterDetailActivity.start(context,matter,matters,position);
            }
        });
        return holder;
    }

    public static class MatterViewHolder extends RecyclerView.ViewHolder {

        private TextView contentView;
        private TextView dateView;
        private TextView dayCountView;
        private TextView beforeTextView;
        private TextView afterTextView;
        private LinearLayout headerLayout;

        public MatterViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.matter_content);
            dateView = (TextView) itemView.findViewById(R.id.matter_date);
            dayCountView = (TextView) itemView.findViewById(R.id.matter_day_count);
            beforeTextView = (TextView) itemView.findViewById(R.id.matter_before_text);
            afterTextView = (TextView) itemView.findViewById(R.id.matter_after_text);
            headerLayout=(LinearLayout)itemView.findViewById(R.id.header_linear);
        }


    }
}
