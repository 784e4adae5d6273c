/* Stand-in for the speed test library com.tools.speedlib, which no registry serves: written here from its callers. */
package com.tools.speedlib.utils;

import java.util.Locale;

public class ConverUtil {

    private static final String[] UNITS = {"B/s", "KB/s", "MB/s", "GB/s"};
    /** The speed that fills the dial: 100 MB/s. */
    private static final double FULL_DIAL = 100.0 * 1024 * 1024;

    /** {number, unit} for a speed in bytes per second, in steps of 1024. */
    public static String[] fomartSpeed(long speed) {
        double value = speed;
        int unit = 0;
        while (value >= 1024 && unit < UNITS.length - 1) {
            value /= 1024;
            unit++;
        }
        return new String[]{String.format(Locale.US, "%.2f", value), UNITS[unit]};
    }

    /** The dial's share, 0 to 100, for a speed in bytes per second. */
    public static float getSpeedPercent(long speed) {
        return (float) Math.min(100.0, speed * 100.0 / FULL_DIAL);
    }
}
