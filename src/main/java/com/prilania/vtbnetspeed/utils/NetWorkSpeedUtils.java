/*
 * Two address lookups: the public address comes from an HTTP request to an IP-echo service, and
 * the local one from walking the device's network interfaces.
 */
package com.prilania.vtbnetspeed.utils;

import android.content.Context;

import java.io.InputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class NetWorkSpeedUtils {

    /** The IP-echo service, which answers with the caller's address; a setting may point it elsewhere. */
    public static final String IP_ECHO_URL = "ip.echo.url";

    /** The address the IP-echo service sees; an empty string when it cannot be reached. */
    public static String getNetExtraNetIpAddress() {
        // Blocks on network I/O, so callers must run off the main thread; the system property
        // named by IP_ECHO_URL replaces the default service address.
        try (InputStream in = new URL(System.getProperty(IP_ECHO_URL, "https://api.ipify.org")).openStream()) {
            // trim drops any trailing newline or spaces in the service's reply.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            return "";
        }
    }

    /** This device's own IPv4 address, the loopback address when it has no other. */
    public static String getIntranetIPAddress(Context context) {
        try {
            // Takes the first non-loopback IPv4 address in enumeration order; IPv6 addresses are
            // skipped, and a failed enumeration falls through to the loopback answer.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
