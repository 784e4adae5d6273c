/*
 * Time helper with a single static call whose value follows the device clock.
 */
package com.prilania.vtbnetspeed.utils;

public class VTBTimeUtils {

    /** The current time in milliseconds since the epoch. */
    public static long currentDateParserLong() {
        return System.currentTimeMillis();
    }
}
