/* Stand-in for the speed test library com.tools.speedlib, which no registry serves: written here from its callers. */
package com.tools.speedlib;

import com.tools.speedlib.listener.NetDelayListener;
import com.tools.speedlib.listener.SpeedListener;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Measures the delay to the ping host with one system ping, then the download and upload speed
 * against the speed-test URL (setting "speed.test.url"; by default http:// and the ping host).
 */
public class SpeedManager {

    public static final String SPEED_TEST_URL = "speed.test.url";
    private static final int UPLOAD_SIZE = 256 * 1024;
    private static final Pattern TIME = Pattern.compile("time=([\\d.]+) ms");

    private NetDelayListener delayListener;
    private SpeedListener speedListener;
    private String pingCmd;
    private int speedCount;
    private int timeOut;

    /** Runs the whole test on the calling thread; finishSpeed always comes, a failed sample counts as 0. */
    public void startSpeed() {
        delayListener.result(delay());
        String url = System.getProperty(SPEED_TEST_URL, "http://" + pingCmd);
        long downSum = 0;
        long upSum = 0;
        for (int i = 0; i < speedCount; i++) {
            long down = transfer(url, false);
            long up = transfer(url, true);
            downSum += down;
            upSum += up;
            speedListener.speeding(down, up);
        }
        int samples = Math.max(speedCount, 1);
        speedListener.finishSpeed(downSum / samples, upSum / samples);
    }

    private String delay() {
        try {
            Process process = new ProcessBuilder("ping", "-n", "-c", "1", "-W", String.valueOf(Math.max(1, timeOut / 1000)),
                    InetAddress.getByName(pingCmd).getHostAddress()).redirectErrorStream(true).start();
            Matcher m = TIME.matcher(new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            return m.find() ? m.group(1) + "ms" : "--";
        } catch (Exception e) {
            return "--";
        }
    }

    /** One download (GET) or upload (POST) sample, in bytes per second, stopped at the time-out. */
    private long transfer(String url, boolean upload) {
        long start = System.nanoTime();
        long deadline = start + timeOut * 1_000_000L;
        long bytes = 0;
        byte[] buffer = new byte[8192];
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeOut);
            connection.setReadTimeout(timeOut);
            if (upload) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(UPLOAD_SIZE);
                try (OutputStream out = connection.getOutputStream()) {
                    while (bytes < UPLOAD_SIZE && System.nanoTime() < deadline) {
                        int n = (int) Math.min(buffer.length, UPLOAD_SIZE - bytes);
                        out.write(buffer, 0, n);
                        bytes += n;
                    }
                }
                connection.getInputStream().close();
            } else {
                try (InputStream in = connection.getInputStream()) {
                    for (int n; System.nanoTime() < deadline && (n = in.read(buffer)) > 0; ) {
                        bytes += n;
                    }
                }
            }
            return bytes * 1_000_000_000L / Math.max(1, System.nanoTime() - start);
        } catch (Exception e) {
            return 0;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static class Builder {
        private final SpeedManager manager = new SpeedManager();

        public Builder setNetDelayListener(NetDelayListener listener) {
            manager.delayListener = listener;
            return this;
        }

        public Builder setSpeedListener(SpeedListener listener) {
            manager.speedListener = listener;
            return this;
        }

        public Builder setPindCmd(String host) {
            manager.pingCmd = host;
            return this;
        }

        public Builder setSpeedCount(int count) {
            manager.speedCount = count;
            return this;
        }

        public Builder setSpeedTimeOut(int timeOut) {
            manager.timeOut = timeOut;
            return this;
        }

        public SpeedManager builder() {
            return manager;
        }
    }
}
