/*
 * Drives the app's ping, port-check, DNS and traceroute screens end to end. Each test opens one
 * tool from the launcher's menu, fills the URL field and presses start. It then either reads the
 * toast at once, for input that is rejected straight away, or polls the result views until the
 * background work has written them. The inherited helpers launch, clickAndOpen, text and waitUntil
 * do the navigation and the waiting. Targets are only localhost, the loopback address or names
 * under the reserved .invalid domain, which never resolve.
 */
package com.prilania.vtbnetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import java.net.InetAddress;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ToolsTest extends AppTestBase {

    private static final String LOOPBACK = InetAddress.getLoopbackAddress().getHostAddress();

    /** From the launcher's menu, opens the tool in the given row. */
    private static Activity tool(int row, String title) {
        // The menu icon opens the menu screen, where the row id opens the tool; the title check
        // catches a row that leads to the wrong screen.
        Activity tool = clickAndOpen(clickAndOpen(launch(), R.id.iv_menu), row);
        assertEquals(title, text(tool, R.id.tv_title));
        return tool;
    }

    private static void run(Activity tool, String input) {
        ((EditText) tool.findViewById(R.id.et_url)).setText(input);
        // Only starts the tool and does not wait, so callers must poll for any result that is
        // produced in the background.
        tool.findViewById(R.id.tv_start).performClick();
    }

    @Test
    public void pingShowsOutputCountAndRate() {
        Activity ping = tool(R.id.tv_ping, "Ping");
        run(ping, "");
        // An empty field is answered at once with a toast, so it is checked without waiting.
        assertEquals("请先输入域名/主机", ShadowToast.getTextOfLatestToast());

        run(ping, "http://localhost");
        // A rate ending in % marks a finished run, so the other views are read only after it.
        waitUntil(() -> text(ping, R.id.tv_rate).endsWith("%"));
        assertTrue(text(ping, R.id.tv_details).contains("10 received"));
        assertEquals("10", text(ping, R.id.tv_count));
        // Ten replies out of ten sent give 0.0% loss.
        assertEquals("0.0%", text(ping, R.id.tv_rate));
    }

    @Test
    public void portCheckNeedsSchemeAndReachableHost() {
        Activity port = tool(R.id.tv_port, "端口检测");
        // Unlike ping, the port check rejects input without a scheme at once.
        run(port, LOOPBACK + ":8080");
        assertEquals("请添加http:// 或 https://", ShadowToast.getTextOfLatestToast());

        // An unresolvable host fails only after the background attempt, so this toast is polled.
        run(port, "http://no-such-host.invalid");
        waitUntil(() -> "连接失败,请检查url是否正确".equals(ShadowToast.getTextOfLatestToast()));

        run(port, "http://" + LOOPBACK + ":8080");
        waitUntil(() -> text(port, R.id.tv_rate).endsWith("%"));
        assertTrue(text(port, R.id.tv_details).contains("packet loss"));
        assertEquals("10", text(port, R.id.tv_count));
        assertEquals("0.0%", text(port, R.id.tv_rate));
    }

    @Test
    public void dnsListsAddressesOrSaysUnknown() {
        Activity dns = tool(R.id.tv_dns, "DNS");
        run(dns, "localhost");
        // localhost must resolve to the same loopback address the JVM reports.
        waitUntil(() -> text(dns, R.id.tv_details).contains(LOOPBACK));

        run(dns, "no-such-host.invalid");
        // An unresolvable name is reported in the details view, not in a toast.
        waitUntil(() -> text(dns, R.id.tv_details).contains("无法解析主机"));
    }

    @Test
    public void tracerouteListsHops() {
        Activity trace = tool(R.id.tv_trace, "Traceroute");
        run(trace, LOOPBACK);
        // Exact match: one hop, numbered 1, two spaces, the address and a newline; any extra hop
        // or format change fails.
        waitUntil(() -> text(trace, R.id.tv_details).equals("1  " + LOOPBACK + "\n"));
    }
}
