/*
 * Tests for the diagnosis screen, reached from the launcher's Wi-Fi icon, and for PingUtil against
 * the local host.
 */
package com.prilania.vtbnetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.prilania.vtbnetspeed.utils.PingUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DiagnosisTest extends AppTestBase {

    @Test
    public void diagnosisChecksPingAndSpeed() {
        Activity diagnosis = clickAndOpen(launch(), R.id.iv_wifi);
        assertEquals("网络诊断", text(diagnosis, R.id.tv_title));

        diagnosis.findViewById(R.id.tv_button).performClick();
        // Waits for the diagnosis results and for a second stored row; the first row came from the
        // launcher's own speed test.
        waitUntil(() -> !"--".equals(text(diagnosis, R.id.tv_signal)) && "正常".equals(text(diagnosis, R.id.tv_connected))
                && storedTests() == 2);
        assertEquals("正常", text(diagnosis, R.id.tv_communication));
        assertEquals("正常", text(diagnosis, R.id.tv_dns));
        assertEquals("强", text(diagnosis, R.id.tv_signal));
        // The dial's description must be a number, a space, then MB/s or GB/s.
        assertTrue(diagnosis.findViewById(R.id.clock_view).getContentDescription().toString().matches("[\\d.]+ (MB|GB)/s"));

        diagnosis.findViewById(R.id.con_two).performClick();
        assertEquals("设置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pingUtilReadsLossAndFailsOnUnknownHosts() {
        // The URL is reduced to localhost, which is pinged twice with a five-second deadline; the
        // output must report both replies and zero loss.
        String output = PingUtil.getPacketLossOnPingString("http://localhost:8080/path", 2, 5);
        assertTrue(output, output.contains("2 received"));
        assertEquals(0f, PingUtil.getPacketLossPingStringOnFloat(output), 0f);
        assertEquals(50f, PingUtil.getPacketLossPingStringOnFloat("2 packets transmitted, 1 received, 50% packet loss"), 0f);
        assertEquals(-1f, PingUtil.getPacketLossPingStringOnFloat("no statistics"), 0f);
        assertEquals(-1f, PingUtil.getPacketLossPingStringOnFloat(null), 0f);
        // A name under .invalid does not resolve, so the lookup fails and an empty string comes
        // back.
        assertEquals("", PingUtil.getPacketLossOnPingString("no-such-host.invalid", 1, 1));
    }
}
