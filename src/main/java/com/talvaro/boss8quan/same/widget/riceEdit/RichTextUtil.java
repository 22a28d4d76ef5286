package com.talvaro.boss8quan.same.widget.riceEdit;

import android.text.Html;
import android.text.Spanned;

/** Converts a post's body between the HTML the server keeps and the editor's spans. */
public final class RichTextUtil {
    private RichTextUtil() {
    }

    public static Spanned fromHtml(String html, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return Html.fromHtml(html == null ? "" : html, flags, imageGetter, tagHandler);
    }

    public static String toHtml(Spanned text, int option) {
        return Html.toHtml(text, option);
    }
}
