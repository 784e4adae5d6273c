/*
 * Runs one lookup on the task thread and posts each returned address, IPv4 or IPv6, as its own
 * line; an unresolvable host ends with BaseTask's message.
 */
package com.prilania.vtbnetspeed.utils.Task;

import android.widget.TextView;

import java.net.InetAddress;

/** Lists every address the host resolves to. */
public class DnsTask extends BaseTask {

    public DnsTask(String host, TextView textView) {
        super(host, textView);
    }

    @Override
    protected void run() throws Exception {
        for (InetAddress address : InetAddress.getAllByName(host)) {
            post(address.getHostAddress());
        }
    }
}
