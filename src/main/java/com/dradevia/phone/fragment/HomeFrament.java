/*
 * Fills the home screen with a snapshot of device facts when its view is set up. initView loads a
 * header image with Glide, then builds four text blocks from DeviceInfo calls (CPU, memory,
 * battery and storage) and writes each into its bound TextView. The values are read once, so the
 * screen keeps showing the state at view creation until initView runs again.
 */
package com.dradevia.phone.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdFragment;
import com.dradevia.phone.util.DeviceInfo;

public class HomeFrament extends AdFragment {


    @BindView(R.id.tv_cpu)
    TextView tvCpu;
    @BindView(R.id.ivhead)
    ImageView ivhead;
    @BindView(R.id.tv_vc)
    TextView tvVc;
    @BindView(R.id.tv_dc)
    TextView tvDc;
    @BindView(R.id.tv_cc)
    TextView tvCc;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;

    }

    @Override
    protected void initView() {
        Glide.with(this).load(R.drawable.tab1hj).into(ivhead);
        String cpuTxt= "CPU\n";
        cpuTxt+= DeviceInfo.getCpuName()+"\n";
        cpuTxt+= DeviceInfo.getCpuDetail();
        tvCpu.setText(cpuTxt);

        String vctext=""+DeviceInfo.getTotalMemory(getActivity());
        vctext+=DeviceInfo.getAvailableMemory(getActivity());
        tvVc.setText(vctext);

        String dctext=""+DeviceInfo.getBatteryStatus(getActivity())+"\n";
        // The battery text is the status, a newline, then the level with a percent sign, so a
        // level of 80 ends the block with 80%.
        dctext+=DeviceInfo.getBatteryLevel(getActivity())+"%";
        tvDc.setText(dctext);

        String cctext=""+DeviceInfo.getTotalStorage();
        cctext+=""+DeviceInfo.getStorageUsedPercent()+"%";
        tvCc.setText(cctext);
    }

    @Override
    protected void onDataReady() {
    }

    @Override
    protected void onReleaseData() {

    }


}
