/*
 * Wraps the system ping command. ping builds and starts the process, and getPacketLossOnPingString
 * runs it to the end and returns its text. getPacketLossPingStringOnFloat then pulls the loss
 * percentage out of that text.
 */
package com.prilania.vtbnetspeed.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PingUtil {

    /**
     * Captures the number before the percent sign, e.g. 50 from "1 received, 50% packet loss".
     */
    private static final Pattern LOSS = Pattern.compile("([\\d.]+)% packet loss");

    /**
     * Starts the system ping. The host is resolved here, in Java, and ping gets the address; the
     * options go before it. Throws UnknownHostException when the host does not resolve.
     */
    public static Process ping(String host, String... options) throws IOException {
        List<String> command = new ArrayList<>(Arrays.asList("ping", "-n"));
        command.addAll(Arrays.asList(options));
        command.add(InetAddress.getByName(host).getHostAddress());
        // With stderr merged, ping's error lines arrive on the same stream that callers read.
        return new ProcessBuilder(command).redirectErrorStream(true).start();
    }

    /**
     * Pings the host of url (scheme, port and path dropped) count times, giving up after timeout
     * seconds, and returns ping's whole output; an empty string when the host does not resolve or
     * ping cannot run.
     */
    public static String getPacketLossOnPingString(String url, int count, int timeout) {
        String host = url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://", "").split("[/:?#]")[0];
        try {
            Process process = ping(host, "-c", String.valueOf(count), "-w", String.valueOf(timeout));
            // Reading to the end of the stream waits for ping to close its output, so this call
            // blocks for the whole run.
            return new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** The "N% packet loss" figure of ping's output; -1 when there is none. */
    public static float getPacketLossPingStringOnFloat(String pingString) {
        Matcher m = LOSS.matcher(pingString == null ? "" : pingString);
        return m.find() ? Float.parseFloat(m.group(1)) : -1;
    }
}
