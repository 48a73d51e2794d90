/*
 * Robolectric tests of the device-info screens. setDevice fakes memory, a sticky battery broadcast
 * and data-partition stats before MainActivity starts, so the figures DeviceInfo reads are known
 * in advance. The tests check the dashboard text and open grid items through tapItem, inspecting
 * the intent each tap started. They also answer permission requests with a denial and swap in a
 * Camera shadow whose open fails.
 */
package com.dradevia.phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradevia.phone.activty.InfoActivity;
import com.dradevia.phone.activty.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void setDevice() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4L << 30 is 4 GiB and 3L << 29 is 1.5 GiB, which size prints as 4.00 GB and 1.50 GB.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Level 150 of scale 200 is 75 percent. It is sent sticky so that registerReceiver with a
        // null receiver can read it back.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 150)
                .putExtra(BatteryManager.EXTRA_SCALE, 200).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        // 4096-byte blocks: 512 MiB in all, 128 MiB available
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 131072, 40000, 32768);
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void dashboardShowsDeviceFigures() {
        // The line break between the figures is the one getTotalMemory appends.
        assertEquals("4.00 GB\n1.50 GB", text(activity, R.id.tv_vc));
        assertEquals("充电中\n75%", text(activity, R.id.tv_dc));
        // 131072 blocks of 4096 bytes is 512 MiB, and (131072 - 32768) * 100 / 131072 = 75 percent
        // used.
        assertEquals("512.00 MB\n75%", text(activity, R.id.tv_cc));
    }

    @Test
    public void batteryItemOpensInfoWithItsText() {
        // Position 3 is the battery item in TabItems order.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, tapItem(3)).setup().get();
        assertEquals("充电中75%", text(info, R.id.tv_info));
    }

    @Test
    public void permissionItemsOpenOnlyWhenGranted() {
        // Positions 5 and 6 are the identity and camera items, opened successfully further down
        // once READ_PHONE_STATE and CAMERA are granted.
        for (int item : new int[] {5, 6}) {
            // asks the system, which the test answers with a denial
            Intent request = tapItem(item);
            // The permission request arrives as a started intent. Its names are echoed back with a
            // denial so the activity's result callback sees the refusal.
            String[] asked = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                    .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_DENIED}));
            shadowOf(Looper.getMainLooper()).idle();
            // A denied request must open nothing.
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        // With both permissions granted, the same taps now start InfoActivity with a text extra.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(phone).setDeviceId("dev7");
        shadowOf(phone).setLine1Number("line9");
        // the subscriber id and SIM serial are unset, so they read as empty
        assertTrue(tapItem(5).getStringExtra("text").startsWith("dev7\nline9\n"));
        String camera = tapItem(6).getStringExtra("text");
        // The text itself is the assertion message, so a failure shows what was actually produced.
        assertTrue(camera, camera.contains("\n") && !camera.contains(";"));
    }

    @Test
    @Config(shadows = UnusableCamera.class)
    public void cameraItemWithoutUsableCameraShowsMessage() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        for (boolean inUse : new boolean[] {false, true}) {
            // Both failure modes, null from open and a thrown error, must give the same toast and
            // start no activity.
            UnusableCamera.inUse = inUse;
            assertNull(tapItem(6));
            assertEquals(app.getString(R.string.camera_unavailable), ShadowToast.getTextOfLatestToast());
        }
    }

    /** No back-facing camera (open gives null), or another app holds it (open throws). */
    @Implements(Camera.class)
    public static class UnusableCamera extends ShadowCamera {
        static boolean inUse;

        @Implementation
        protected static Camera open() {
            if (inUse) {
                throw new RuntimeException("Fail to connect to camera service");
            }
            return null;
        }
    }

    private Intent tapItem(int position) {
        // Switches to the second tab and idles each time so the list is laid out before its holder
        // is looked up.
        activity.findViewById(R.id.tab2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.list);
        // findViewHolderForAdapterPosition only finds items that are laid out, which the idle
        // above ensures.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The next queued started intent, or null when the tap started nothing; callers use null
        // to detect a refused open.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
