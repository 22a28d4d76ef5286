/*
 * Replaces an EditText's text and moves the cursor to the end of it; a null field is ignored.
 */
package com.ky.tool.mylibrary.tool;

import android.widget.EditText;

public class EditTextUtils {


    public static void setTextAndMoveCursor(EditText editText, CharSequence text) {
        if (editText == null) return;
        editText.setText(text);
        editText.setSelection(CommonExtKt.getTextString(editText).length());
    }
}
