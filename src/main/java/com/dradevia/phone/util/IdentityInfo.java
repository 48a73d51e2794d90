/*
 * Each public getter hands one TelephonyManager method reference to read, which looks up the
 * service, calls the method and normalises the answer. Because absent values give "" with no line
 * break, concatenating the getters skips them without blank lines. InfoTest shows this as
 * dev7\nline9\n when the middle two are unset.
 */
package com.dradevia.phone.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.function.Function;

/**
 * The phone's identifiers from TelephonyManager, each followed by a line break; what the system
 * refuses or lacks reads as empty.
 */
public class IdentityInfo {

    public static String getDeviceId(Context c) {
        return read(c, TelephonyManager::getDeviceId);
    }

    public static String getSubscriberId(Context c) {
        return read(c, TelephonyManager::getSubscriberId);
    }

    public static String getSimSerialNumber(Context c) {
        return read(c, TelephonyManager::getSimSerialNumber);
    }

    public static String getLine1Number(Context c) {
        return read(c, TelephonyManager::getLine1Number);
    }

    private static String read(Context c, Function<TelephonyManager, String> getter) {
        try {
            String value = getter.apply((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE));
            // Null and empty are treated alike, so neither adds a line break.
            return value == null || value.isEmpty() ? "" : value + "\n";
        } catch (SecurityException e) {
            // Thrown when the app lacks the phone-state permission, and reported as an absent
            // value rather than propagated.
            return "";
        }
    }
}
