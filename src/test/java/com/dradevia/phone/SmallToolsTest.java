/*
 * Checks the small tools reached from the tools grid: age, compass, torch, timer, clock and score
 * board. open() starts a fresh MainActivity for every tool, checks which activity the button
 * targets and builds that activity from the intent. Time-dependent tests set Robolectric's
 * SystemClock or advance the main looper, and sensors and cameras are registered on the shadow
 * services before the tool opens so it finds them.
 */
package com.dradevia.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.dradevia.phone.activty.CompassActivity;
import com.dradevia.phone.activty.FanqzActivity;
import com.dradevia.phone.activty.FlashlightActivity;
import com.dradevia.phone.activty.JiFenBanActivity;
import com.dradevia.phone.activty.MainActivity;
import com.dradevia.phone.activty.NianLingActivity;
import com.dradevia.phone.activty.ShiZhongActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
// so System.currentTimeMillis in the screens follows the test's SystemClock
@Config(instrumentedPackages = "com.dradevia.phone.activty")
public class SmallToolsTest {

    /** Opens the tool from its button on the tools grid. */
    private static <T extends Activity> ActivityController<T> open(int button, Class<T> type) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.findViewById(R.id.tab3).performClick();
        idle();
        main.findViewById(button).performClick();
        idle();
        // The click only records an intent, so the tool is built from it and taken through create,
        // start and resume.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    @Test
    public void ageOfBirthDateAndFutureRefused() {
        Calendar now = Calendar.getInstance();
        now.clear();
        now.set(2024, Calendar.MARCH, 15, 12, 0);
        // Sets "now" to 15 March 2024, noon, which the instrumented screens read through
        // System.currentTimeMillis.
        SystemClock.setCurrentTimeMillis(now.getTimeInMillis());
        NianLingActivity a = open(R.id.qibiv2, NianLingActivity.class).get();
        DatePicker picker = a.findViewById(R.id.datePicker);
        // Born one day after the date: the birthday is not reached yet, so 23 years. The day count
        // from 2000-03-16 to 2024-03-15 is 24 x 365 + 6 leap days - 1 = 8765.
        picker.updateDate(2000, Calendar.MARCH, 16);
        click(a, R.id.btnAge);
        assertEquals(a.getString(R.string.age_result, 23, 8765L), text(a, R.id.tvAge));
        // fits the default screen: the button and the result keep a height
        assertTrue(a.findViewById(R.id.btnAge).getHeight() > 0 && a.findViewById(R.id.tvAge).getHeight() > 0);
        // Born on the same date: the birthday counts as reached, so 24 years and 8766 days.
        picker.updateDate(2000, Calendar.MARCH, 15);
        click(a, R.id.btnAge);
        assertEquals(a.getString(R.string.age_result, 24, 8766L), text(a, R.id.tvAge));
        // A birth date after today is refused with a toast, and the earlier result stays on
        // screen.
        picker.updateDate(2024, Calendar.MARCH, 16);
        click(a, R.id.btnAge);
        assertEquals(a.getString(R.string.age_future), ShadowToast.getTextOfLatestToast());
        assertEquals(a.getString(R.string.age_result, 24, 8766L), text(a, R.id.tvAge));
    }

    @Test
    public void compassHeadingFromSensorEvents() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Sensors are added before the tool opens, because the activity looks them up when it
        // registers its listener.
        shadowOf(sm).addSensor(acc);
        shadowOf(sm).addSensor(mag);
        ActivityController<CompassActivity> c = open(R.id.qibiv4, CompassActivity.class);
        CompassActivity a = c.get();
        // Gravity points straight along z, so the device lies flat and only the field's x and y
        // decide the heading.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setValues(new float[]{0, 0, 9.8f}).build());
        // The field's horizontal part lies along y alone, which reads 0°. Adding x = -20 against y
        // = 20 turns the heading by atan2(20, 20) = 45°.
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mag).setValues(new float[]{0, 20, -40}).build());
        assertEquals("0° 北", text(a, R.id.tvHeading));
        shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(mag).setValues(new float[]{-20, 20, -40}).build());
        assertEquals("45° 东北", text(a, R.id.tvHeading));
        // The dial turns by minus the heading, so it keeps pointing the other way as the device
        // turns.
        assertEquals(-45f, a.findViewById(R.id.ivDial).getRotation(), 0.01f);
        // Pausing must unregister the listener, so no more sensor events reach a paused screen.
        c.pause();
        assertFalse(shadowOf(sm).hasListener(a));
    }

    @Test
    public void torchOnAndOffOnRegisteredCamera() {
        // No camera is registered yet, so the tool reports none and hides its button.
        FlashlightActivity none = open(R.id.qibiv5, FlashlightActivity.class).get();
        assertEquals(none.getString(R.string.torch_none), text(none, R.id.tvTorch));
        assertEquals(View.GONE, none.findViewById(R.id.btnTorch).getVisibility());

        CameraManager cm = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics plain = ShadowCameraCharacteristics.newCameraCharacteristics();
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        // Camera "0" has no flash and "1" has one, so the torch must go to "1", skipping the first
        // camera listed.
        shadowOf(cm).addCamera("0", plain);
        shadowOf(cm).addCamera("1", flash);
        ActivityController<FlashlightActivity> c = open(R.id.qibiv5, FlashlightActivity.class);
        FlashlightActivity a = c.get();
        click(a, R.id.btnTorch);
        assertTrue(shadowOf(cm).getTorchMode("1"));
        assertEquals(a.getString(R.string.torch_on), text(a, R.id.tvTorch));
        click(a, R.id.btnTorch);
        assertFalse(shadowOf(cm).getTorchMode("1"));
        assertEquals(a.getString(R.string.torch_off), text(a, R.id.tvTorch));
        // The torch is left on here, so destroying the screen must turn it off.
        click(a, R.id.btnTorch);
        c.pause().stop().destroy();
        assertFalse(shadowOf(cm).getTorchMode("1"));
    }

    @Test
    public void timerCountsPausesStopsAndResets() {
        FanqzActivity a = open(R.id.qibiv6, FanqzActivity.class).get();
        // 25:00 at start. Ten seconds of looper time give 24:50, and pausing holds that value.
        assertEquals("25:00", text(a, R.id.tvTimer));
        click(a, R.id.btnStart);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("24:50", text(a, R.id.tvTimer));
        click(a, R.id.btnPause);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("24:50", text(a, R.id.tvTimer));
        click(a, R.id.btnStart);
        // Thirty minutes is more than the 24:50 left, so the timer must stop at 00:00 rather than
        // go negative, and show its done toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
        assertEquals("00:00", text(a, R.id.tvTimer));
        assertEquals(a.getString(R.string.timer_done), ShadowToast.getTextOfLatestToast());
        click(a, R.id.btnReset);
        assertEquals("25:00", text(a, R.id.tvTimer));
    }

    @Test
    public void clockShowsTestClock() {
        Calendar now = Calendar.getInstance();
        now.clear();
        now.set(2024, Calendar.MARCH, 15, 9, 5, 58);
        // The clock reads 09:05:58. Three seconds later it must show 09:06:01, crossing a minute
        // boundary.
        SystemClock.setCurrentTimeMillis(now.getTimeInMillis());
        ShiZhongActivity a = open(R.id.qibiv7, ShiZhongActivity.class).get();
        assertEquals("09:05:58", text(a, R.id.tvClock));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("09:06:01", text(a, R.id.tvClock));
        assertTrue(text(a, R.id.tvDate).contains("2024"));
    }

    @Test
    public void scoresUpDownNotBelowZeroAndReset() {
        JiFenBanActivity a = open(R.id.qibiv8, JiFenBanActivity.class).get();
        // A: +1 +1 -1 = 1. B: -1 at 0 stays 0, then +1 = 1.
        click(a, R.id.btnPlusA);
        click(a, R.id.btnPlusA);
        click(a, R.id.btnMinusA);
        click(a, R.id.btnMinusB);
        click(a, R.id.btnPlusB);
        assertEquals("1", text(a, R.id.tvScoreA));
        assertEquals("1", text(a, R.id.tvScoreB));
        // Two decreases from 1 end at 0, never below it.
        click(a, R.id.btnMinusB);
        click(a, R.id.btnMinusB);
        assertEquals("0", text(a, R.id.tvScoreB));
        click(a, R.id.btnReset);
        assertEquals("0", text(a, R.id.tvScoreA));
    }
}
