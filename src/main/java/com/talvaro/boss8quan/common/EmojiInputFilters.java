/*
 * Builds InputFilter instances that strip emoji, symbol characters and newlines from text typed or
 * pasted into an edit field, plus an optional length cap. Each filter looks only at the inserted
 * range source[start, end) and either returns null to accept it unchanged or returns a
 * replacement. The shared emojiPattern is used both by the static filters array and by each array
 * that createFilters returns.
 */
package com.talvaro.boss8quan.common;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * EditText过滤器，实现过滤emoji等特殊字符
 */
public class EmojiInputFilters {
    /**
     * Compiled once and shared; matching is done with find, so a hit anywhere in the inserted text
     * is enough to reject it.
     */
    public static final Pattern emojiPattern = Pattern.compile(
            "(?:[\uD83C\uDF00-\uD83D\uDDFF]|[\uD83E\uDD00-\uD83E\uDDFF]|[\uD83D\uDE00-\uD83D\uDE4F]|[\uD83D\uDE80" +
                    "-\uD83D\uDEFF]|[\u2600-\u26FF]\uFE0F?|[\u2700-\u27BF]\uFE0F?|\u24C2\uFE0F?|[\uD83C\uDDE6-\uD83C\uDDFF" +
                    "]{1,2}|[\uD83C\uDD70\uD83C\uDD71\uD83C\uDD7E\uD83C\uDD7F\uD83C\uDD8E\uD83C\uDD91-\uD83C\uDD9A]\uFE0F" +
                    "?|[#*0-9]\uFE0F?\u20E3|[\u2194-\u2199\u21A9-\u21AA]\uFE0F?|[\u2B05-\u2B07\u2B1B\u2B1C\u2B50\u2B55]" +
                    "\uFE0F?|[\u2934\u2935]\uFE0F?|[\u3030\u303D]\uFE0F?|[\u3297\u3299]\uFE0F?|[\uD83C\uDE01\uD83C\uDE02\uD83C\uDE1A" +
                    "\uD83C\uDE2F\uD83C\uDE32-\uD83C\uDE3A\uD83C\uDE50\uD83C\uDE51]\uFE0F?|[\u203C\u2049]\uFE0F?|[\u25AA" +
                    "\u25AB\u25B6\u25C0\u25FB-\u25FE]\uFE0F?|[\u00A9\u00AE]\uFE0F?|[\u2122\u2139]\uFE0F?|\uD83C\uDC04\uFE0F" +
                    "?|\uD83C\uDCCF\uFE0F?|[\u231A\u231B\u2328\u23CF\u23E9-\u23F3\u23F8-\u23FA]\uFE0F?)", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

    public static InputFilter[] filters = new InputFilter[]{
            // emoji过滤器
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Matches only the start to end range, the text being inserted. This covers
                    // pasted text too.
                    Matcher matcher = emojiPattern.matcher(source.subSequence(start, end));
                    // Returning an empty string drops the whole insertion, not just the matched
                    // character: pasting "hello" followed by one emoji inserts nothing.
                    if (matcher.find()) {
                        return "";
                    }
                    return null;
                }
            }
    };
    //表情过滤器
    private static final InputFilter filter1 = new InputFilter() {

        Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source.subSequence(start, end));
            if (matcher.find()) {
                return "";
            }
            return null;
        }
    };

    //特殊字符过滤器
    private static final InputFilter filter2 = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Checks each UTF-16 unit; a supplementary character, such as most emoji, is stored as
            // a surrogate pair, so its first unit already has type SURROGATE and the insertion is
            // dropped.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

    //禁止键盘enter键回车的InputFilter
    private static final InputFilter filter3 = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Always returns a new String, even when there is no newline, so any styling spans in
            // pasted text are lost; pressing Enter inserts "\n", which becomes an empty insertion.
            return source.subSequence(start, end).toString().replace("\n", "");
        }
    };

    /**
     * Filters run in array order and each sees the output of the one before, so LengthFilter
     * counts the text after emoji, symbols and newlines are gone; a fresh emoji filter is made per
     * call, while filter2 and filter3 are shared.
     */
    public static InputFilter[] createFilters(int maxLength) {
        // emoji过滤器
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = emojiPattern.matcher(source.subSequence(start, end));
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // LengthFilter trims an insertion to the room left rather than rejecting it: with
        // maxLength 10 and 8 chars present, pasting "abcd" keeps "ab".
        InputFilter filter4 = new InputFilter.LengthFilter(maxLength);
        return new InputFilter[]{emojiFilter, filter2, filter3, filter4};
    }

}
