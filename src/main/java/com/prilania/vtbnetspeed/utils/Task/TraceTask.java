/*
 * Traces the route to a host: each hop is one ping with a single packet, a one-second wait for the
 * reply and that hop's TTL, and the address after From in its output names the hop.
 */
package com.prilania.vtbnetspeed.utils.Task;

import android.content.Context;
import android.widget.TextView;

import com.prilania.vtbnetspeed.utils.PingUtil;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The route to the host, one line a hop, found by pings with a rising TTL; at most 30 hops. */
public class TraceTask extends BaseTask {

    private static final int MAX_HOPS = 30;
    private static final Pattern FROM = Pattern.compile("[Ff]rom ([0-9a-fA-F.:]+[0-9a-fA-F])");

    public TraceTask(Context context, String host, TextView textView) {
        super(host, textView);
    }

    @Override
    protected void run() throws Exception {
        // Resolved once, so every hop pings the same address and the stop test can compare plain
        // text.
        String target = InetAddress.getByName(host).getHostAddress();
        for (int ttl = 1; ttl <= MAX_HOPS; ttl++) {
            Process process = PingUtil.ping(target, "-c", "1", "-W", "1", "-t", String.valueOf(ttl));
            Matcher m = FROM.matcher(new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            String hop = m.find() ? m.group(1) : "*";
            post(ttl + "  " + hop);
            // A hop with no match shows as *; if the target answers at TTL 3, three lines are
            // posted and the loop ends, otherwise it posts all 30.
            if (hop.equals(target)) {
                return;
            }
        }
    }
}
