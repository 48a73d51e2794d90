package com.dradevia.phone.util;
// SKELETON: to be replaced
import android.content.Context;
public class DeviceInfo {
    public static String getCpuName() { return ""; }
    public static String getCpuDetail() { return ""; }
    public static String getTotalMemory(Context c) { return ""; }
    public static String getAvailableMemory(Context c) { return ""; }
    public static String getBatteryStatus(Context c) { return ""; }
    public static int getBatteryLevel(Context c) { return 0; }
    public static String getTotalStorage() { return ""; }
    public static int getStorageUsedPercent() { return 0; }
    public static String getPhoneInfo(Context c) { return ""; }
    public static String getSystemInfo() { return ""; }
    public static String getScreenInfo(Context c) { return ""; }
    public static String getHardwareInfo() { return ""; }
    public static String getBuildInfo() { return ""; }
}
