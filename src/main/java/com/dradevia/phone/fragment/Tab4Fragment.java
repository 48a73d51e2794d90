/*
 * A tab screen that inflates fragment_tab4 and binds a top bar and a list; initView only clears
 * the top bar title, and onDataReady and onReleaseData do nothing.
 */
package com.dradevia.phone.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab4Fragment  extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        this.topbar.setTitle("");
    }

    @Override
    protected void onDataReady() {

    }

    @Override
    protected void onReleaseData() {

    }
}
