package com.dradevia.phone.tool;
// SKELETON: to be replaced
public class DateUtils {
    public static long daysUntil(java.util.Date d) { return 0; }
}
