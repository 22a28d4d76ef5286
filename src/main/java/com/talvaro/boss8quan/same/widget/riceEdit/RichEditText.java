package com.talvaro.boss8quan.same.widget.riceEdit;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;

/** Editor of a post's body where text and uploaded images mix; images are ImageSpans whose source is the image's URL. */
public class RichEditText extends AppCompatEditText {
    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFontSize(int sp) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    /** Inserts the uploaded image at the cursor, on a line of its own. */
    public void setImg(String url) {
        SpannableString img = new SpannableString("\uFFFC");
        img.setSpan(new ImageSpan(new RichImageHandler(getContext(), this).getDrawable(url), url), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        Editable text = getEditableText();
        int at = Math.max(getSelectionStart(), 0);
        text.insert(at, "\n");
        text.insert(at + 1, img);
        text.insert(at + 2, "\n");
        setSelection(at + 3);
    }
}
