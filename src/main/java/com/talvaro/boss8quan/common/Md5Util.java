/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters, or an empty
 * string if MD5 is unavailable.
 */
package com.talvaro.boss8quan.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5生成类
 */
public class Md5Util {
    // 直接给具体的代码将转为md5字符串
    public static String md5(String strValue) {

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset; a null strValue throws
            // NullPointerException, which is not caught.
            md5.update(strValue.getBytes());
            byte[] bytes = md5.digest();
            StringBuffer sb = new StringBuffer("");
            for (int i = 0; i < bytes.length; i++) {
                // Bytes are signed: adding 256 maps -5 to 251, written "fb", and values below 16
                // get a leading zero, so 10 becomes "0a".
                int temp = bytes[i];
                if (temp < 0) {
                    temp += 256;
                }
                if (temp < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(temp));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

}
