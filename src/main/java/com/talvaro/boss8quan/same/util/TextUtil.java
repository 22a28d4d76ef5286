/*
 * String helpers for input fields and display: an input filter that rejects characters in certain
 * emoji and symbol ranges, a span colourer, two-decimal formatting, an IPv4 shape check and a
 * dotted version comparison. The only shared state is one DecimalFormat used by the format and
 * double trimZeros methods.
 */
package com.talvaro.boss8quan.same.util;

import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    /**
     * #0.00 always gives two decimals and at least one integer digit, e.g. 3.456 becomes 3.46 and
     * 0.5 becomes 0.50.
     */
    private static DecimalFormat decimalFormat = new DecimalFormat("#0.00");

    public static InputFilter emojiFilter() {
        return new InputFilter() {
            // The first two ranges are surrogate pairs covering supplementary characters; the
            // third covers U+2600 to U+27FF.
            Pattern pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole source is searched, and an empty return drops the entire inserted
                // chunk when any character in it matches, e.g. pasted text with one emoji is
                // rejected whole; null keeps the input as typed.
                Matcher matcher = pattern.matcher(source);
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };
    }

    public static SpannableStringBuilder colorSpan(String str, int color, int start, int end) {
        SpannableStringBuilder inputSpan = new SpannableStringBuilder(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // start and end are offsets into str with end exclusive; EXCLUSIVE_EXCLUSIVE keeps text
        // later inserted at either edge uncoloured.
        inputSpan.setSpan(colorSpan, start, end,
                SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        return inputSpan;
    }

    public static String format(double value){
        return decimalFormat.format(value);
    }

    public static String format(float value) {
        return decimalFormat.format(value);
    }

    //  判断字符串是否为IPv4地址
    public static boolean isValidIpv4(String ip) {//e.g 'xxx.xx.x'，先按“.”拆分，按顺序转成int类型与255进行比较
        String[] address = ip.split("\\.");

        if (address.length == 4) {
            for (int i = 0; i < address.length; i++) {
                // Parts of four or more characters are rejected before parsing, which also keeps
                // parseInt far from int overflow.
                if (TextUtils.isEmpty(address[i]) || address[i].length() >= 4) {
                    return false;
                }
                // A non-numeric part such as "a" gives false.
                int part;
                try {
                    part = Integer.parseInt(address[i]);
                } catch (NumberFormatException e) {
                    return false;
                }
                if (part < 0 || part > 255) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * @param newVer
     * @param ver
     * @return true:newVer新于ver
     */
    public static boolean isVersionNewer(String newVer, String ver) {
        // A null newVer is never newer, and equal strings are not newer either.
        if (newVer == null) {
            return false;
        }
        if (newVer.equals(ver)) {
            return false;
        }

        final String vals1[] = newVer.split("\\.");
        final String vals2[] = ver.split("\\.");
        int i = 0;
        int diff = 0;
        // set index to first non-equal ordinal or length of shortest version
        // string
        int length = Math.min(vals1.length, vals2.length);
        for (i = 0; i < length; i++) {
            // Parts are compared as numbers, so 1.10 is newer than 1.9 since 10 - 9 = 1 > 0; a
            // part that is not a number makes parseInt throw NumberFormatException.
            diff = Integer.parseInt(vals1[i]) - Integer.parseInt(vals2[i]);
            if (0 != diff) {
                break;
            }
        }
        // When all shared parts match, the longer version counts as newer, e.g. 1.2.1 over 1.2; a
        // shorter newVer is not newer.
        if (diff == 0) {
            return vals1.length < vals2.length ? false : true;
        } else {
            // otherwise return whether or not ver2 < ver1
            return diff > 0 ? true : false;
        }

    }

    /**
     * 去掉double中整数值的小数部分
     * @param value
     * @return
     */
    public static String trimZeros(double value){
         // value % 1 == 0 detects a whole number: 5.0 prints as 5, while 5.256 goes through the
         // two-decimal format as 5.26.
         if(value % 1 == 0){
             return String.valueOf((long)value);
         }else{
             return decimalFormat.format(value);
         }
    }

    public static String trimZeros(float value){
        if(value % 1 == 0){
            return String.valueOf((long)value);
        }else{
            // The float overload prints non-whole values with String.valueOf instead of the shared
            // format, e.g. 2.5f gives 2.5.
            return String.valueOf(value);
        }
    }
}
