/*
 * Tests for the launcher screen: what its first speed test shows and stores, and where its
 * controls lead.
 */
package com.prilania.vtbnetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

import com.prilania.vtbnetspeed.ui.mime.monitor.NetMonitoringActivity;
import com.prilania.vtbnetspeed.ui.mime.monitor.NetworkDiagnosisActivity;
import com.prilania.vtbnetspeed.ui.mime.set.SetActivity;
import com.prilania.vtbnetspeed.ui.mime.tool.ToolActivity;

import java.net.InetAddress;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MonitoringTest extends AppTestBase {

    /** The start: the launcher runs a speed test against the local server; the README's start prints the screen. */
    @Test
    public void launcherRunsSpeedTest() {
        Activity activity = launch();
        System.out.println(screen(activity.getWindow().getDecorView()));

        // The package manager's launcher entry must be NetMonitoringActivity.
        assertTrue(activity instanceof NetMonitoringActivity);
        assertEquals("网络监测", text(activity, R.id.tv_title));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_title_right).getVisibility());
        assertTrue(text(activity, R.id.tv_ms).matches("[\\d.]+ms"));
        String download = text(activity, R.id.tv_download);
        assertTrue(download.matches("[\\d.]+(B|KB|MB|GB)/s"));
        // The lookahead inserts a space before the first capital letter, so 12.5MB/s must match a
        // dial description of 12.5 MB/s.
        assertEquals(download.replaceFirst("(?=[A-Z])", " "), activity.findViewById(R.id.clock_view).getContentDescription());
        assertTrue(text(activity, R.id.tv_up).matches("[\\d.]+(MB|GB)/s"));
        assertEquals(100, ((ProgressBar) activity.findViewById(R.id.pb_one)).getProgress());
        // In this environment the intranet lookup finds only loopback, so the loopback text is
        // expected.
        assertEquals(InetAddress.getLoopbackAddress().getHostAddress(), text(activity, R.id.tv_ip_one));
        assertFalse(text(activity, R.id.tv_ip_two).isEmpty());
        // The loading dialog must already be closed when the speed test has finished.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Robolectric starts each test with fresh app data, so exactly one row means exactly one
        // stored test.
        assertEquals(1, storedTests());
    }

    @Test
    public void controlsOpenTheirScreens() {
        Activity activity = launch();
        View details = activity.findViewById(R.id.con_three);
        // Two clicks on con_two hide the details block and then show it again.
        activity.findViewById(R.id.con_two).performClick();
        assertEquals(View.GONE, details.getVisibility());
        activity.findViewById(R.id.con_two).performClick();
        assertEquals(View.VISIBLE, details.getVisibility());

        // Three controls open three screens, checked in the order their intents were started.
        assertTrue(clickAndOpen(activity, R.id.iv_title_right) instanceof SetActivity);
        assertTrue(clickAndOpen(activity, R.id.iv_menu) instanceof ToolActivity);
        assertTrue(clickAndOpen(activity, R.id.iv_wifi) instanceof NetworkDiagnosisActivity);
        assertEquals("网络诊断", ShadowToast.getTextOfLatestToast());

        // The back arrow's listener comes from the base activity and finishes the launcher.
        activity.findViewById(R.id.iv_title_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
