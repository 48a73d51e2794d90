/*
 * Shows a two-column grid of device-info tiles and, for a tapped tile, opens InfoActivity with a
 * text report about the device. A tap only records the tile position in pendingAction and calls
 * showAd. onDataReady later reads that field, builds the matching report on the UI queue and
 * resets the field to -1. Two of the reports first request a runtime permission and build their
 * text inside the grant callback.
 */
package com.dradevia.phone.fragment;

import android.Manifest;
import android.hardware.Camera;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dradevia.phone.R;
import com.dradevia.phone.activty.InfoActivity;
import com.dradevia.phone.ad.AdFragment;
import com.dradevia.phone.adapter.TabIconAdapter;
import com.dradevia.phone.util.DeviceInfo;
import com.dradevia.phone.util.IdentityInfo;
import com.dradevia.phone.util.NetworkUtils;
import com.dradevia.phone.util.TabItems;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.net.InetAddress;
import java.util.List;

public class Tab2Frament  extends AdFragment {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;
    private TabIconAdapter adapter;
    /**
     * Position of the last tapped tile, or -1 when none is waiting; -1 matches no switch case, so
     * an onDataReady call with nothing pending opens nothing.
     */
    private int pendingAction = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        this.topbar.setTitle("");
        this.topbar.setBackgroundResource(R.color.whiteno);

        list.setLayoutManager(new GridLayoutManager(getActivity(), 2));  //2列
        // The adapter is built from TabItems.getItems(), so the position received on a tap indexes
        // that list and the switch cases 0 to 7 follow its order.
        adapter = new TabIconAdapter(TabItems.getItems());
        list.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Only the position is stored here and the report is produced in onDataReady, so a
                // second tap before that overwrites the first.
                pendingAction = position;
                showAd();
            }
        });
    }

    @Override
    protected void onDataReady() {
        // Posting to the top bar's queue runs the switch on the UI thread after onDataReady has
        // returned.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                switch (pendingAction) {
                    case 0: {
                        InfoActivity.start(getActivity(), "", DeviceInfo.getPhoneInfo(getActivity()));
                        break;
                    }
                    case 1: {
                        InfoActivity.start(getActivity(), "", DeviceInfo.getSystemInfo());
                        break;
                    }
                    case 2: {
                        InfoActivity.start(getActivity(), "", DeviceInfo.getScreenInfo(getActivity()));
                        break;
                    }
                    case 3: {
                        // Battery report: the status followed directly by the level and a percent
                        // sign.
                        String dcText=""+DeviceInfo.getBatteryStatus(getActivity());
                        dcText+="";
                        dcText+=DeviceInfo.getBatteryLevel(getActivity())+"%";
                        InfoActivity.start(getActivity(), "", dcText);
                        break;
                    }
                    case 4: {
                        InfoActivity.start(getActivity(), "", DeviceInfo.getHardwareInfo());
                        break;
                    }
                    case 5:{
                        // READ_PHONE_STATE is requested before any identity getter runs; the grant
                        // callback arrives after pendingAction has already been reset, and it
                        // reads no shared field.
                        XXPermissions.with(getActivity()).permission(Manifest.permission.READ_PHONE_STATE).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // all is true only when every requested permission was granted;
                                // with a partial grant nothing is shown.
                                if (all){
                                    InetAddress address = NetworkUtils.getLocalInetAddress();
                                    String ipaddress="";
                                    // With no local address the IP part stays empty, and the rest
                                    // of the report is still shown.
                                    if(address != null){
                                        ipaddress+=address.getHostAddress();
                                    }
                                    String findtext="";
                                    findtext+=IdentityInfo.getDeviceId(getActivity());
                                    findtext+="";
                                    findtext+=IdentityInfo.getSubscriberId(getActivity());
                                    findtext+="";
                                    findtext+=IdentityInfo.getSimSerialNumber(getActivity());
                                    findtext+="";
                                    findtext+=IdentityInfo.getLine1Number(getActivity());
                                    findtext+=ipaddress;
                                    InfoActivity.start(getActivity(), "", findtext);
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });

                        break;
                    }
                    case 6:{
                        XXPermissions.with(getActivity()).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (all){
                                    Camera camera = null;
                                    try {
                                        camera = Camera.open();
                                    } catch (RuntimeException e) {
                                        // held by another app; null means no back-facing camera
                                    }
                                    if (camera == null) {
                                        showMessage(topbar, getString(R.string.camera_unavailable));
                                        return;
                                    }
                                    // flatten gives the parameters as key=value pairs joined by
                                    // semicolons, and the camera is released before the activity
                                    // starts so it is not held while the report is open; for
                                    // example a=1;b=2 is shown as a=1 and b=2 on separate lines.
                                    String str = camera.getParameters().flatten();
                                    camera.release();
                                    InfoActivity.start(getActivity(), "", str.replace(";", "\n"));
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {

                            }
                        });

                        break;
                    }

                    case 7: {
                        InfoActivity.start(getActivity(), "", DeviceInfo.getBuildInfo());
                        break;
                    }

                }
                // The reset runs on every path, including the permission cases whose callbacks
                // come later.
                pendingAction = -1;
            }
        });
    }

    @Override
    protected void onReleaseData() {

    }



}
