/*
 * Posts two lines from one lookup: the address, then the canonical name from a reverse lookup,
 * which falls back to the address text when no name is found.
 */
package com.prilania.vtbnetspeed.utils.Task;

import android.widget.TextView;

import java.net.InetAddress;

/** The host's resolved address and its name. */
public class InfoTask extends BaseTask {

    public InfoTask(String host, TextView textView) {
        super(host, textView);
    }

    @Override
    protected void run() throws Exception {
        InetAddress address = InetAddress.getByName(host);
        post(address.getHostAddress());
        post(address.getCanonicalHostName());
    }
}
