/*
 * Static helpers that turn system readings into display text or percents. Memory comes from
 * ActivityManager.MemoryInfo, battery from the sticky ACTION_BATTERY_CHANGED intent, and storage
 * from StatFs on the data directory. The rest come from Build, system properties and
 * DisplayMetrics. Every byte count goes through size, and each call reads fresh figures with
 * nothing cached.
 */
package com.dradevia.phone.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

/**
 * Reads the device's CPU, memory, battery, storage, screen and build figures as display text.
 */
public class DeviceInfo {

    /** The "Hardware" or "model name" line of /proc/cpuinfo; Build.HARDWARE when neither is there. */
    public static String getCpuName() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The first matching line wins, whichever of the two keys appears first in the
                // file.
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    // Keeps the trimmed text after the first colon. A line without a colon gives
                    // indexOf -1, so the whole line comes back.
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (IOException e) {
            // unreadable: fall back below
        }
        return Build.HARDWARE;
    }

    public static String getCpuDetail() {
        // Core count followed by the primary ABI, the first entry of SUPPORTED_ABIS.
        return Runtime.getRuntime().availableProcessors() + " 核，" + Build.SUPPORTED_ABIS[0];
    }

    /** Ends with a line break, so the available figure after it starts its own line. */
    public static String getTotalMemory(Context c) {
        return size(memory(c).totalMem) + "\n";
    }

    public static String getAvailableMemory(Context c) {
        return size(memory(c).availMem);
    }

    public static String getBatteryStatus(Context c) {
        // A missing status extra, as in the empty intent battery falls back to, maps to unknown.
        switch (battery(c).getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN)) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return "充电中";
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return "放电中";
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return "未充电";
            case BatteryManager.BATTERY_STATUS_FULL:
                return "已充满";
            default:
                return "未知";
        }
    }

    /** Percent of charge, from the level and scale of the battery broadcast. */
    public static int getBatteryLevel(Context c) {
        Intent intent = battery(c);
        // Integer maths with the multiply first, so the percent isn't truncated to 0: level 150 of
        // scale 200 gives 15000 / 200 = 75. With no broadcast, level defaults to 0 and scale to
        // 100, giving 0.
        return intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    /** Size of the data partition; ends with a line break, so the used percent starts its own line. */
    public static String getTotalStorage() {
        return size(dataFs().getTotalBytes()) + "\n";
    }

    public static int getStorageUsedPercent() {
        StatFs fs = dataFs();
        long total = fs.getTotalBytes();
        // Used is total minus available. For example, 512 MiB total with 128 MiB available gives
        // 384 * 100 / 512 = 75. A zero total returns 0 instead of dividing.
        return total == 0 ? 0 : (int) ((total - fs.getAvailableBytes()) * 100 / total);
    }

    public static String getPhoneInfo(Context c) {
        // Memory and storage appear here without the trailing line break that getTotalMemory and
        // getTotalStorage add.
        return "品牌：" + Build.BRAND
                + "\n型号：" + Build.MODEL
                + "\n制造商：" + Build.MANUFACTURER
                + "\n设备：" + Build.DEVICE
                + "\n产品：" + Build.PRODUCT
                + "\n内存：" + size(memory(c).totalMem)
                + "\n存储：" + size(dataFs().getTotalBytes());
    }

    public static String getSystemInfo() {
        return "Android 版本：" + Build.VERSION.RELEASE
                + "\nAPI 级别：" + Build.VERSION.SDK_INT
                + "\n安全补丁：" + Build.VERSION.SECURITY_PATCH
                + "\n版本号：" + Build.DISPLAY
                + "\n内核：" + System.getProperty("os.version")
                + "\nJava 虚拟机：" + System.getProperty("java.vm.version");
    }

    public static String getScreenInfo(Context c) {
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        return "分辨率：" + dm.widthPixels + " x " + dm.heightPixels
                + "\n密度：" + dm.densityDpi + " dpi (" + dm.density + "x)"
                + "\n物理 dpi：" + dm.xdpi + " x " + dm.ydpi;
    }

    public static String getHardwareInfo() {
        return "CPU：" + getCpuName()
                + "\n核心数：" + Runtime.getRuntime().availableProcessors()
                + "\nABI：" + Arrays.toString(Build.SUPPORTED_ABIS)
                + "\n硬件：" + Build.HARDWARE
                + "\n主板：" + Build.BOARD
                + "\n引导程序：" + Build.BOOTLOADER;
    }

    public static String getBuildInfo() {
        // Build.TIME is appended as its raw millisecond count, unformatted.
        return "ID：" + Build.ID
                + "\n指纹：" + Build.FINGERPRINT
                + "\n类型：" + Build.TYPE
                + "\n标签：" + Build.TAGS
                + "\n增量版本：" + Build.VERSION.INCREMENTAL
                + "\n用户：" + Build.USER
                + "\n主机：" + Build.HOST
                + "\n时间：" + Build.TIME;
    }

    private static ActivityManager.MemoryInfo memory(Context c) {
        // getMemoryInfo fills this object in place, which is why it is created first and then
        // returned.
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) c.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    /** The sticky battery broadcast; an empty intent when none has been sent yet. */
    private static Intent battery(Context c) {
        // Registering a null receiver only returns the current sticky intent, so nothing has to be
        // unregistered afterwards.
        Intent intent = c.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return intent != null ? intent : new Intent();
    }

    private static StatFs dataFs() {
        // A new StatFs on every call, so the figures reflect the partition at that moment.
        return new StatFs(Environment.getDataDirectory().getPath());
    }

    private static String size(long bytes) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = bytes;
        int unit = 0;
        // Divides by 1024 while the value is at least 1024 and a larger unit remains. 4294967296
        // bytes divides three times to 4.00 GB, and anything past TB stays in TB.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        // Locale.US keeps a dot as the decimal separator whatever the device language, so 1.50
        // never prints as 1,50.
        return String.format(Locale.US, "%.2f %s", value, units[unit]);
    }
}
