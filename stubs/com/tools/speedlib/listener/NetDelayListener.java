/* Stand-in for the speed test library com.tools.speedlib, which no registry serves: written here from its callers. */
package com.tools.speedlib.listener;

public interface NetDelayListener {

    /** The round trip to the ping host, such as "0.05ms", or "--" when it does not answer. */
    void result(String delay);
}
