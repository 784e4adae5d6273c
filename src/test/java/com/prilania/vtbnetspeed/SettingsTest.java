/*
 * Walks the settings screen, opened from the launcher's right title image, through feedback, cache
 * clearing, about, privacy and agreement, checking the library screens' titles and texts.
 */
package com.prilania.vtbnetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {

    @Test
    public void settingsRowsOpenTheBaseLibraryScreens() {
        Activity set = clickAndOpen(launch(), R.id.iv_title_right);

        Activity feedback = clickAndOpen(set, R.id.ll_mine_message);
        assertEquals("意见反馈", text(feedback, R.id.tv_title));
        // Empty input only shows a toast and starts nothing, so the next started intent read below
        // is the chooser.
        feedback.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.et_feedback)).setText("测速很快");
        feedback.findViewById(R.id.tv_submit).performClick();
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the SEND intent in EXTRA_INTENT, and that inner intent carries the
        // typed text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("测速很快", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());

        set.findViewById(R.id.ll_mine_clear).performClick();
        assertEquals("清理缓存", ShadowToast.getTextOfLatestToast());

        Activity about = clickAndOpen(set, R.id.ll_mine_about_us);
        assertEquals(set.getString(R.string.app_name), text(about, R.id.tv_app_name));
        // The test build's versionName must therefore be 1.0.
        assertEquals("V1.0", text(about, R.id.tv_version));

        Activity privacy = clickAndOpen(set, R.id.ll_mine_yinsi);
        assertEquals("隐私政策", text(privacy, R.id.tv_title));
        // The formatted content must begin with the expected heading and contain the expected
        // company name from the extras.
        assertTrue(text(privacy, R.id.tv_content).matches("《光环测速助手》隐私政策.*Example Tech Co\\..*"));

        Activity agreement = clickAndOpen(set, R.id.ll_mine_tiaokuan);
        assertEquals("用户协议", text(agreement, R.id.tv_title));
        assertTrue(text(agreement, R.id.tv_content).matches("《光环测速助手》用户协议.*Example Tech Co\\..*"));
        agreement.findViewById(R.id.iv_title_back).performClick();
        // Back on a base-library screen finishes it, just as it does on the app's own screens.
        assertTrue(agreement.isFinishing());
    }
}
