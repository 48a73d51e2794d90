/*
 * Counts whole calendar days between now and a date, both taken in the device's default time zone.
 */
package com.dradevia.phone.tool;

import java.util.Date;
import java.util.TimeZone;

public class DateUtils {

    /** Calendar days from today to the date: 0 today, negative once past. */
    public static long daysUntil(Date date) {
        return localDay(date.getTime()) - localDay(System.currentTimeMillis());
    }

    // days since the epoch in the local time zone
    private static long localDay(long millis) {
        // Adding the zone offset before dividing puts each day boundary at local midnight.
        // floorDiv keeps instants before the epoch on the earlier day, so -1 ms gives day -1, not
        // 0.
        return Math.floorDiv(millis + TimeZone.getDefault().getOffset(millis), 86400000L);
    }
}
