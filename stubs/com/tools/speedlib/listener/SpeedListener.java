/* Stand-in for the speed test library com.tools.speedlib, which no registry serves: written here from its callers. */
package com.tools.speedlib.listener;

/** Speeds in bytes per second. */
public interface SpeedListener {

    void speeding(long downSpeed, long upSpeed);

    void finishSpeed(long downSpeed, long upSpeed);
}
