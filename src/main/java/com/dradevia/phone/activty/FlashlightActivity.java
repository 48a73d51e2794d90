/*
 * Torch toggle. initView finds the first camera whose characteristics report a flash unit; if none
 * is found, or listing the cameras fails, it shows a no-torch message and hides the button.
 * Otherwise each tap calls setTorch with the opposite of on, and on changes only when
 * CameraManager accepts the request, so the label matches the last successful state. onDestroy
 * switches the torch off if it was left on.
 */
package com.dradevia.phone.activty;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.view.View;
import android.widget.TextView;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdBaseActivity;

/** Turns the torch of the first camera with a flash on and off; it is off again when the screen closes. */
public class FlashlightActivity extends AdBaseActivity {
    private CameraManager cameraManager;
    private String cameraId;
    private boolean on;
    private TextView tvTorch;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flashlight;
    }

    @Override
    protected void initView() {
        initTopBar(getString(R.string.tool_flashlight));
        tvTorch = findViewById(R.id.tvTorch);
        View btnTorch = findViewById(R.id.btnTorch);
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                // Boolean.TRUE.equals treats a missing (null) FLASH_INFO_AVAILABLE value as no
                // flash.
                if (Boolean.TRUE.equals(cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraId = id;
                    // The first matching camera wins, and later ones are not checked.
                    break;
                }
            }
        } catch (CameraAccessException e) {
            // left without a camera
        }
        if (cameraId == null) {
            tvTorch.setText(R.string.torch_none);
            btnTorch.setVisibility(View.GONE);
            return;
        }
        btnTorch.setOnClickListener(v -> setTorch(!on));
    }

    private void setTorch(boolean value) {
        try {
            cameraManager.setTorchMode(cameraId, value);
            // Set only after setTorchMode returns, so a failing call leaves on unchanged.
            on = value;
        } catch (CameraAccessException e) {
            // the state stays as it was
        }
        // The label is refreshed even after a failure, showing the unchanged state.
        tvTorch.setText(on ? R.string.torch_on : R.string.torch_off);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (on) {
            setTorch(false);
        }
    }
}
