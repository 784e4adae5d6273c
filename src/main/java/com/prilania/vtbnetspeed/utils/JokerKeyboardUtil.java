/*
 * Stops an EditText from raising the soft keyboard when it gains focus, or asks the input method
 * to show the keyboard for it. Hiding picks a setter name by API level: setShowSoftInputOnFocus
 * from 16 and setSoftInputShownOnFocus from 14. It calls that setter by reflection with false, and
 * falls back to setting the input type to TYPE_NULL when no name applies or the call throws.
 */
package com.prilania.vtbnetspeed.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.lang.reflect.Method;

public class JokerKeyboardUtil {
    /**
     * 隐藏键盘
     * @param editText
     */
    @SuppressLint("NewApi")
    public static void hideSoftInput(EditText editText) {
        Class<EditText> cls = EditText.class;
        Method setShowSoftInputOnFocus;
        String methodName = null;
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (android.os.Build.VERSION.SDK_INT >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }
        // Below API 14 no setter name is chosen, so only the input-type fallback is used there.
        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                setShowSoftInputOnFocus = cls.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);
            } catch (Exception e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开键盘
     * @param editText
     */
    public static void showSoftInput(EditText editText){
        InputMethodManager imm  = (InputMethodManager)editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 makes a plain show request, with neither the implicit nor the forced flag.
        imm.showSoftInput(editText, 0);
    }
}
