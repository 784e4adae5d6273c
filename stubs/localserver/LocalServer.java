/*
 * Stand-in for the speed-test server and the public IP-echo service: a small HTTP server on the
 * loopback address and a free port, which the tests and the start run, pointing the settings at it.
 */
package localserver;

import com.prilania.vtbnetspeed.utils.NetWorkSpeedUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tools.speedlib.SpeedManager;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;

public class LocalServer {

    /** Bytes that a download gets. */
    private static final int DOWNLOAD_SIZE = 512 * 1024;

    /** Starts the server, once, and points the speed-test and IP-echo settings at it. */
    public static synchronized void start() throws IOException {
        if (System.getProperty(SpeedManager.SPEED_TEST_URL) != null) {
            return;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // GET: a download; POST: an upload, read whole.
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            answer(exchange, "POST".equals(exchange.getRequestMethod()) ? "ok".getBytes() : new byte[DOWNLOAD_SIZE]);
        });
        // The caller's address.
        server.createContext("/ip", exchange -> answer(exchange,
                exchange.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8)));
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort();
        System.setProperty(SpeedManager.SPEED_TEST_URL, base + "/");
        System.setProperty(NetWorkSpeedUtils.IP_ECHO_URL, base + "/ip");
    }

    private static void answer(HttpExchange exchange, byte[] body) throws IOException {
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }
}
