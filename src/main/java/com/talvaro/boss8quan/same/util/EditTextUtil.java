/*
 * Helpers for an EditText: one trims an Editable to a maximum length, the other uses reflection to
 * set the mListeners field declared on TextView to null.
 */
package com.talvaro.boss8quan.same.util;

import android.widget.EditText;

import java.lang.reflect.Field;

public class EditTextUtil {
    /** Cuts the text being edited back to max characters. */
    public static void limitLength(EditText editText, android.text.Editable s, int max) {
        // For max 5 and "abcdefg" this deletes the range 5 to 7, leaving "abcde"; text at or under
        // max is left alone.
        if (s.length() > max) s.delete(max, s.length());
    }

    public static void clearListeners(EditText editText) {
        if (editText != null) {
            // A null editText skips everything, and reflection failures are printed and swallowed,
            // so these checked exceptions never reach the caller.
            try {
                Class<?> aClass = Class.forName("android.widget.TextView");
                Field mListeners = aClass.getDeclaredField("mListeners");
                mListeners.setAccessible(true);
                mListeners.set(editText, null);
            } catch (NoSuchFieldException | IllegalAccessException | ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }
}
