/*
 * Holds warning names as string constants for suppress annotations; the private constructor leaves
 * INSTANCE as the only instance.
 */
package com.ky.tool.mylibrary.constant;

public final class KTSuppressStr {
    private KTSuppressStr(){}
    public static final KTSuppressStr INSTANCE = new KTSuppressStr();
    public static final String UNCHECKED_CAST = "UNCHECKED_CAST";
    public static final String DEPRECATION = "DEPRECATION";
}
