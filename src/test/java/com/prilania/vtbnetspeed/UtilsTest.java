/*
 * Unit tests for the helper classes under utils, run under Robolectric so that the app context,
 * shared preferences, cache directory and input method service can be used. Each test checks a
 * round trip or a boundary: the MD5 digest of a file and null for a missing one, stored values
 * against their defaults, size formatting across the unit steps, and the soft keyboard being
 * hidden and then shown.
 */
package com.prilania.vtbnetspeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.prilania.vtbnetspeed.utils.JokerKeyboardUtil;
import com.prilania.vtbnetspeed.utils.Md5Util;
import com.prilania.vtbnetspeed.utils.SpUtil;
import com.prilania.vtbnetspeed.utils.VTBStringUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void md5OfFileOrNullWhenMissing() throws Exception {
        File file = new File(context.getCacheDir(), "md5.txt");
        Files.write(file.toPath(), "abc".getBytes(StandardCharsets.UTF_8));
        // Digest of "abc", a widely used MD5 check value, as lowercase hex.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.getMd5(file));
        // A file that does not exist gives null rather than an exception.
        assertNull(Md5Util.getMd5(new File(context.getCacheDir(), "missing")));
    }

    @Test
    public void spUtilRoundTripsAndDefaults() {
        // Robolectric gives each test a fresh application and preferences, so the budget is unset
        // here and reads as the string "0".
        assertEquals("0", SpUtil.getSharePreStr(context, SpUtil.BUDGET));
        SpUtil.putSharePre(context, SpUtil.BUDGET, "12.5");
        assertEquals("12.5", SpUtil.getSharePreStr(context, SpUtil.BUDGET));
        // With no stored value the caller's default, 7, comes back; once 3 is stored, it wins over
        // the default.
        assertEquals(7, SpUtil.getSharePreInt(context, "count", 7));
        SpUtil.putSharePre(context, "count", 3);
        assertEquals(3, SpUtil.getSharePreInt(context, "count", 7));
    }

    @Test
    public void formatSizePicksUnit() {
        // Bytes keep one decimal ("512.0"), while larger units use two: 1536 / 1024 = 1.5 gives
        // "1.50" KB, and 2.25 × 1024² gives "2.25" MB.
        assertSize("512.0", "B", 512);
        assertSize("1.50", "KB", 1536);
        assertSize("2.25", "MB", 2.25 * 1024 * 1024);
        assertTrue(VTBStringUtils.isEmpty(""));
        // Only the empty string counts as empty; a single space does not.
        assertFalse(VTBStringUtils.isEmpty(" "));
    }

    /**
     * getFormatSize returns the number under "value" and the unit under "company", and both are
     * checked.
     */
    private static void assertSize(String value, String unit, double size) {
        Map<String, String> map = VTBStringUtils.getFormatSize(size);
        assertEquals(value, map.get("value"));
        assertEquals(unit, map.get("company"));
    }

    @Test
    public void keyboardHiddenAndShown() {
        EditText editText = new EditText(context);
        JokerKeyboardUtil.hideSoftInput(editText);
        // Hiding is checked through the field's own flag, which hideSoftInput turns off.
        assertFalse(editText.getShowSoftInputOnFocus());
        JokerKeyboardUtil.showSoftInput(editText);
        // Showing is checked on the Robolectric shadow of the input method service.
        assertTrue(shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }
}
