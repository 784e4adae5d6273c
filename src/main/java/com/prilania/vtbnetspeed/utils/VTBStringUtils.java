/*
 * Holds small helpers: a null-or-empty test, hiding the soft keyboard for an Activity's focused
 * view, and formatting a byte count. The formatter divides by 1024 repeatedly and stops at the
 * first unit whose next quotient is below 1. It returns a map with the number under "value" and
 * the unit under "company".
 */
package com.prilania.vtbnetspeed.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class VTBStringUtils {

    public static boolean isEmpty(CharSequence str) {
        if (str == null || str.length() == 0)
            return true;
        else
            return false;
    }

    public static void closeSoftKeyboard(Context c) {
        InputMethodManager imm = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The context is cast to Activity, so a non-Activity context throws
            // ClassCastException; with no focused view nothing is hidden.
            if (((Activity) c).getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(((Activity) c).getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /*根据流量计算精确到2位小数的单位值*/
    public static Map<String,String> getFormatSize(double size) {
        // Example: 1536 gives kiloByte 1.5, which is not below 1, and megaByte about 0.0015, which
        // is, so the result is "1.50" with "KB".
        double kiloByte = size / 1024;
        Map<String,String> map = new HashMap<String,String>();
        if (kiloByte < 1) {
            // Sizes under 1024, including negative ones, keep the raw double text with no
            // rounding, e.g. 512 gives "512.0".
            map.put("value", String.valueOf(size));
            map.put("company", "B");
            return map;
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Building from Double.toString makes HALF_UP rounding act on the double's shortest
            // decimal text rather than its exact binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            map.put("value", result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            map.put("company", "KB");
            return map;
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            map.put("value", result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            map.put("company", "MB");
            return map;
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            map.put("value", result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
            map.put("company", "GB");
            return map;
        }
        // TB is the largest unit, so 2048 TB stays "2048.00" with "TB".
        BigDecimal result4 = new BigDecimal(teraBytes);
        map.put("value", result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        map.put("company", "TB");
        return map;
    }
}
