/*
 * Turns accelerometer and magnetometer readings into a compass heading, shown both as text and as
 * a rotated dial. onResume registers this activity for both sensors and onPause unregisters it, so
 * readings arrive only while the screen is in front. Each event overwrites its own three-value
 * buffer. The two buffers together then give a rotation matrix, from which the azimuth is taken,
 * normalised to 0–359 and mapped to one of eight sector labels.
 */
package com.dradevia.phone.activty;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradevia.phone.R;
import com.dradevia.phone.ad.AdBaseActivity;

/** Heading from the accelerometer and magnetic sensors; the dial turns so its top points north. */
public class CompassActivity extends AdBaseActivity implements SensorEventListener {
    /**
     * Eight labels, one per 45-degree sector going clockwise from heading 0; onSensorChanged picks
     * one with (degrees + 22) / 45 % 8.
     */
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    /**
     * Latest accelerometer values, zeros until the first accelerometer event; geomagnetic is its
     * magnetic counterpart, and both are read together on every event.
     */
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    private SensorManager sensorManager;
    private TextView tvHeading;
    private ImageView ivDial;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compass;
    }

    @Override
    protected void initView() {
        initTopBar(getString(R.string.tool_compass));
        tvHeading = findViewById(R.id.tvHeading);
        ivDial = findViewById(R.id.ivDial);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Any event that is not from the accelerometer is treated as magnetic, which holds because
        // only these two sensors are registered.
        float[] target = event.sensor.getType() == Sensor.TYPE_ACCELEROMETER ? gravity : geomagnetic;
        System.arraycopy(event.values, 0, target, 0, 3);
        float[] rotation = new float[9];
        // getRotationMatrix reports false when the two vectors cannot give a matrix, and then the
        // display is left as it was.
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            float[] orientation = new float[3];
            SensorManager.getOrientation(rotation, orientation);
            // The azimuth in radians lies in -π..π; adding 360 before the modulo maps -90 to 270,
            // while 90 stays 90.
            int degrees = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
            // Shifting by 22 centres each sector on its label: 337 gives 359 / 45 = 7, while 338
            // gives 360 / 45 = 8, which % 8 wraps to 0, the same label as 0..22.
            tvHeading.setText(getString(R.string.compass_heading, degrees, DIRECTIONS[(degrees + 22) / 45 % 8]));
            // Turning the dial opposite to the heading keeps its top pointing north: at heading 90
            // the dial turns by -90.
            ivDial.setRotation(-degrees);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
