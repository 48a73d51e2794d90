package com.dradevia.phone.util;
// SKELETON: to be replaced
import android.content.Context;
public class IdentityInfo {
    public static String getDeviceId(Context c) { return ""; }
    public static String getSubscriberId(Context c) { return ""; }
    public static String getSimSerialNumber(Context c) { return ""; }
    public static String getLine1Number(Context c) { return ""; }
}
