/*
 * Builds styled text for a TextView: of(text) creates a Builder holding one chunk of text, setters
 * record attributes, and build appends that text to an internal SpannableStringBuilder and
 * attaches one span per recorded attribute over the chunk. Attributes are reset after each
 * application, so a span covers only the text appended in the same call. Sentinel values,
 * unsetColor for colors and -1 for sizes, mark an attribute as not set.
 */
package com.talvaro.boss8quan.common;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.talvaro.boss8quan.same.AppContext;

/**
 * Help to build complicated span.
 */
public class SpanUtils {

    /**
     * return a new builder of complicated span
     *
     * @param text SpannableBuilder base
     * @return Builder
     */
    public static Builder of(CharSequence text) {
        // Each call returns a new Builder with its own SpannableStringBuilder.
        return new Builder(text);
    }

    /**
     * 复杂SpannableString的构造工具类
     */
    public static class Builder {

        /**
         * 未设置的颜色代码
         */
        private int unsetColor = 0x12000000;

        /**
         * 原始文本
         */
        private CharSequence text;

        //是否需要加载
        private boolean hasLeadingMargin;
        /**
         * Flags for attributes whose values have no sentinel; applySpans clears each one after
         * using it.
         */
        private boolean hasBullet;
        private boolean hasBitmap;
        private boolean hasDrawable;
        private boolean hasUri;
        private boolean hasResourceId;

        //flag表示符
        private int spanFlags;


        //_设置的属性对象
        private int leadingMarginFirst;
        private int leadingMarginRest;
        private int bulletColor;
        private int bulletGap;
        /**
         * Only one of bitmap, drawable, uri or resourceId becomes an ImageSpan per application,
         * picked in that order.
         */
        private Bitmap bitmap;
        private Drawable drawable;
        private Uri uri;
        private int resourceId;
        private float relativeSize;
        private float scaleX;
        private int absoluteSize;
        private int foregroundColor;
        private int backgroundColor;
        private boolean strikethrough;
        private boolean underline;
        private boolean superscript;
        private boolean subscript;
        private boolean bold;
        private boolean italic;
        private boolean boldItalic;
        private String typeface;
        private Layout.Alignment alignment;
        private ClickableSpan clickableSpan;
        private String url;
        /**
         * Accumulates every chunk appended so far and is the object build returns.
         */
        private SpannableStringBuilder spannable;
        private boolean blur;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;
        private int quoteColor;

        /**
         * Colors start at unsetColor, so a color equal to 0x12000000 can never be applied; sizes
         * and scale start at -1. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a
         * chunk outside its spans.
         */
        private Builder(CharSequence text) {
            this.text = text;
            this.spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.foregroundColor = unsetColor;
            this.backgroundColor = unsetColor;
            this.quoteColor = unsetColor;
            this.relativeSize = -1;
            this.scaleX = -1;
            this.absoluteSize = -1;
            this.spannable = new SpannableStringBuilder();
        }

        /**
         * 设置完成后调用此方面转化
         */
        @SuppressWarnings("all")
        private void applySpans() {
            // Spans are bounded by the length before and after appending, so earlier chunks keep
            // their own spans.
            int start = spannable.length();
            spannable.append(text);
            int end = spannable.length();
            //改变颜色
            if (foregroundColor != unsetColor) {
                ForegroundColorSpan span = new ForegroundColorSpan(foregroundColor);
                spannable.setSpan(span, start, end, spanFlags);
                // Resetting to the sentinel keeps the color from spilling onto a later chunk; each
                // branch below does the same for its attribute.
                foregroundColor = unsetColor;
            }
            if (backgroundColor != unsetColor) {
                BackgroundColorSpan span = new BackgroundColorSpan(backgroundColor);
                spannable.setSpan(span, start, end, spanFlags);
                backgroundColor = unsetColor;
            }
            if (hasLeadingMargin) {
                LeadingMarginSpan span = new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest);
                spannable.setSpan(span, start, end, spanFlags);
                hasLeadingMargin = false;
            }
            if (quoteColor != unsetColor) {
                QuoteSpan span = new QuoteSpan(quoteColor);
                // Quote and bullet spans use flag 0 instead of spanFlags; both are paragraph
                // styles, which act on whole lines.
                spannable.setSpan(span, start, end, 0);
                quoteColor = unsetColor;
            }
            if (hasBullet) {
                BulletSpan span = new BulletSpan(bulletGap, bulletColor);
                spannable.setSpan(span, start, end, 0);
                hasBullet = false;
            }
            //字体改变
            if (absoluteSize != -1) {
                // The one-argument AbsoluteSizeSpan takes the size in pixels, not dip.
                AbsoluteSizeSpan span = new AbsoluteSizeSpan(absoluteSize);
                spannable.setSpan(span, start, end, spanFlags);
                absoluteSize = -1;
            }
            // relativeSize multiplies the current text size, so 1.5f draws the chunk 50% larger.
            if (relativeSize != -1) {
                RelativeSizeSpan span = new RelativeSizeSpan(relativeSize);
                spannable.setSpan(span, start, end, spanFlags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                ScaleXSpan span = new ScaleXSpan(scaleX);
                spannable.setSpan(span, start, end, spanFlags);
                scaleX = -1;
            }
            if (strikethrough) {
                StrikethroughSpan span = new StrikethroughSpan();
                spannable.setSpan(span, start, end, spanFlags);
                strikethrough = false;
            }
            if (underline) {
                UnderlineSpan span = new UnderlineSpan();
                spannable.setSpan(span, start, end, spanFlags);
                underline = false;
            }
            if (superscript) {
                SuperscriptSpan span = new SuperscriptSpan();
                spannable.setSpan(span, start, end, spanFlags);
                superscript = false;
            }
            if (subscript) {
                SubscriptSpan span = new SubscriptSpan();
                spannable.setSpan(span, start, end, spanFlags);
                subscript = false;
            }
            // bold, italic and boldItalic are independent; setting bold and italic adds two
            // StyleSpans, whose styles combine.
            if (bold) {
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                spannable.setSpan(span, start, end, spanFlags);
                bold = false;
            }
            if (italic) {
                StyleSpan span = new StyleSpan(Typeface.ITALIC);
                spannable.setSpan(span, start, end, spanFlags);
                italic = false;
            }
            if (boldItalic) {
                StyleSpan span = new StyleSpan(Typeface.BOLD_ITALIC);
                spannable.setSpan(span, start, end, spanFlags);
                boldItalic = false;
            }
            if (typeface != null) {
                TypefaceSpan span = new TypefaceSpan(typeface);
                spannable.setSpan(span, start, end, spanFlags);
                typeface = null;
            }
            if (alignment != null) {
                AlignmentSpan span = new AlignmentSpan.Standard(alignment);
                spannable.setSpan(span, start, end, spanFlags);
                alignment = null;
            }
            //图片相关内容
            if (hasBitmap || hasDrawable || hasUri || hasResourceId) {
                ImageSpan span;
                if (hasBitmap) {
                    span = new ImageSpan(AppContext.getInstance(), bitmap);
                    spannable.setSpan(span, start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    span = new ImageSpan(drawable);
                    spannable.setSpan(span, start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    span = new ImageSpan(AppContext.getInstance(), uri);
                    spannable.setSpan(span, start, end, spanFlags);
                    uri = null;
                    hasUri = false;
                } else {
                    span = new ImageSpan(AppContext.getInstance(), resourceId);
                    spannable.setSpan(span, start, end, spanFlags);
                    resourceId = 0;
                    hasResourceId = false;
                }
            }
            //行为相关内容
            if (clickableSpan != null) {
                // The same ClickableSpan object is attached, not a copy; clicks only register in a
                // TextView using LinkMovementMethod.
                spannable.setSpan(clickableSpan, start, end, spanFlags);
                clickableSpan = null;
            }
            if (url != null) {
                URLSpan span = new URLSpan(url);
                spannable.setSpan(span, start, end, spanFlags);
                url = null;
            }
            if (blur) {
                // Uses blurRadius and blurStyle as they stand; unlike the blur flag, neither is
                // reset.
                MaskFilterSpan span = new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle));
                spannable.setSpan(span, start, end, spanFlags);
                blur = false;
            }
            //修整
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        /**
         * 设定好所有的属性后进行build操作获得值
         *
         * @return specStr
         */
        public SpannableStringBuilder build() {
            // Returns the builder's own SpannableStringBuilder, not a copy: calling build again
            // appends the same text a second time, turning "ab" into "abab", and the earlier
            // styled chunk stays as it was.
            applySpans();
            return spannable;
        }

        /**
         * 设置前景颜色
         *
         * @param foregroundColor 前景颜色
         * @return Builder
         */
        public Builder setForegroundColor(int foregroundColor) {
            // A value equal to unsetColor is treated as no color.
            this.foregroundColor = foregroundColor;
            return this;
        }

        /**
         * 设置点击span
         *
         * @param clickableSpan 点击特效
         * @return Builder
         */
        public Builder setClickableSpan(ClickableSpan clickableSpan) {
            // Passing null clears a pending click span.
            this.clickableSpan = clickableSpan;
            return this;
        }
    }
}
