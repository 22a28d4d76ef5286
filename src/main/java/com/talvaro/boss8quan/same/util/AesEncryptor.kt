/*
 * Encrypts strings as the counterpart of AES. encrypt pads the text with NUL characters to a
 * multiple of 16 UTF-8 bytes and encrypts it with AES/CBC/NoPadding using the given key and IV
 * strings. It then Base64-encodes the result and swaps '/' for '*' and '+' for '-'. deriveKeyAndIv
 * splits a key string exactly as AES does, so its pair can be passed to encrypt.
 */
package com.talvaro.boss8quan.same.util

import android.util.Base64
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AesEncryptor {

    @Throws(IOException::class)
    private fun toUrlSafe(input: String): String {
        return input.replace('/', '*').replace('+', '-')
    }

    private fun padToBlockSize(input: String): String {
        var result = input
        val bytes = input.toByteArray(Charsets.UTF_8)
        // For example, 21 bytes gives remainder 5, so 11 NULs are appended to reach 32. Each NUL
        // is one UTF-8 byte, so the count is exact.
        val remainder = bytes.size % 16
        if (remainder > 0) {
            val sb = StringBuilder(input)
            val paddingCount = 16 - remainder
            repeat(paddingCount) {
                sb.append("\u0000")
            }
            result = sb.toString()
        }
        return result
    }

    /**
     * AES 加密（CBC、NoPadding）
     */
    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encrypt(sSrc: String, sKey: String, siv: String): String {
        val paddedSrc = padToBlockSize(sSrc)
        // For AES, the key must be 16, 24 or 32 bytes and the IV 16 bytes, or init throws.
        val raw = sKey.toByteArray(Charsets.UTF_8)
        val key = SecretKeySpec(raw, "AES")
        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        val iv = siv.toByteArray(Charsets.UTF_8)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        val utf8 = charset("UTF-8")
        val encrypted = cipher.doFinal(paddedSrc.toByteArray(utf8))
        val base64 = Base64.encodeToString(encrypted, Base64.DEFAULT)
        return toUrlSafe(base64)
    }

    fun deriveKeyAndIv(key: String): Pair<String, String> {
        val ivSlice = key.substring(key.length - 19, key.length - 3)
        val iv = ivSlice.trim()
        val derivedKey = key.substring(0, 16)
        return derivedKey to iv
    }
}
