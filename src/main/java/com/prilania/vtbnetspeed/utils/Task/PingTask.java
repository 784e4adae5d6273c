/*
 * Runs ten echo requests with no deadline and streams their lines through postLines; an
 * unresolvable host fails before ping starts.
 */
package com.prilania.vtbnetspeed.utils.Task;

import android.widget.TextView;

import com.prilania.vtbnetspeed.utils.PingUtil;

/** Pings the host 10 times, showing ping's lines as they come. */
public class PingTask extends BaseTask {

    public PingTask(String host, TextView textView) {
        super(host, textView);
    }

    @Override
    protected void run() throws Exception {
        postLines(PingUtil.ping(host, "-c", "10"));
    }
}
