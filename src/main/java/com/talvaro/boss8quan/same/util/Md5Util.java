/*
 * Produces MD5-based hex strings. encrypt and hashSign run the same pipeline: the input's MD5 as
 * lowercase hex is scrambled, encoded as ISO-8859-1 with one byte per char, hashed again and
 * returned as 32 lowercase hex characters. toHexString emits uppercase hex, so callers lowercase
 * its output.
 */
package com.talvaro.boss8quan.same.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Util {

    private static final char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String encrypt(String value) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        return md5Hex(scramble(md5String(value).toLowerCase()).getBytes("ISO-8859-1")).toLowerCase();
    }

    public static String toHexString(byte[] bytes) {
        int length = bytes.length;
        // Two characters per byte, high nibble first, e.g. byte 0xAF gives "AF"; the 0xF mask
        // drops the sign bits that >>> brings in from a negative byte.
        char[] chars = new char[length << 1];
        int k = 0;
        for (int l = 0; ; l++) {
            if (l >= length) {
                return new String(chars);
            }
            int next = k + 1;
            chars[k] = hexDigits[(0xF & bytes[l] >>> 4)];
            k = next + 1;
            chars[next] = hexDigits[(bytes[l] & 0xF)];
        }
    }

    /**
     * Same result as encrypt, with each stage held in its own variable.
     */
    public static String hashSign(String input) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        String value = md5String(input).toLowerCase();
        String value2 = scramble(value);
        byte[] value3 = value2.getBytes("ISO-8859-1");
        String value4 = md5Hex(value3);
        String value5 = value4.toLowerCase();
        return value5;
    }

    public static String md5Hex(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(data);
        return toHexString(md.digest());
    }

    public static String md5String(String input) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("MD5");
        // getBytes() uses the platform default charset, so non-ASCII input hashes whatever bytes
        // that charset produces.
        md.update(input.getBytes());
        return toHexString(md.digest());
    }

    //扰乱，干扰
    public static String scramble(String input) {
        int key = 1;
        int length = input.length();
        char[] swapped = new char[length];
        char[] source = input.toCharArray();
        for (int k = 0; ; k += 2) {
            if (k >= length) {
                char[] result = new char[length];
                for (int m = 0; ; m++) {
                    if (m >= length) {
                        return new String(result);
                    }
                    char c = swapped[m];
                    // swap the low and high nibble, then xor with a key cycling through 1..255
                    int n = (c & 0xF) << 4 | (c & 0xF0) >> 4;
                    if (key > 255) {
                        key = 1;
                    }
                    int nextKey = key + 1;
                    // Only the low byte of each char is used, e.g. 'b' (0x62) becomes 0x26 and
                    // then 0x27 with key 1; for a 32-character hex input the key only runs from 1
                    // to 32, and every result fits one ISO-8859-1 byte.
                    int value = n ^ key;
                    result[m] = (char) value;
                    key = nextKey;
                }
            }
            // swap each pair of neighbouring characters
            if (k + 1 < length) {
                swapped[k] = source[(k + 1)];
                swapped[k + 1] = source[k];
            } else {
                // An odd final character has no partner and is copied unchanged.
                swapped[k] = source[k];
            }
        }
    }

}
