/*
 * Decrypts strings produced by AesEncryptor. decryptString maps '*' and '-' back to '/' and '+',
 * Base64-decodes the result, splits the key string into key and IV with deriveKeyAndIv, runs
 * AES/CBC without padding, and strips the trailing NUL characters. A blank input, malformed Base64
 * or any cipher failure yields null instead of an exception.
 */
package com.talvaro.boss8quan.same.util

import android.util.Base64
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class AES private constructor() {

    private val transformation: String = "AES/CBC/NoPadding"

    @Throws(IOException::class)
    private fun normalizeBase64(input: String): String {
        var result = input
        result = result.replace('*', '/')
        result = result.replace('-', '+')
        return result
    }

    @Throws(IOException::class)
    fun decryptString(sSrc: String, key: String): String? {
        if (sSrc.isBlank()) return null
        val normalized = normalizeBase64(sSrc)
        val bytes = try {
            Base64.decode(normalized, Base64.DEFAULT)
        } catch (e: Exception) {
            // Malformed Base64 ends here with null rather than an exception.
            return null
        }
        val decrypted = decrypt(bytes, key) ?: return null
        // NoPadding keeps the zero bytes that the encryptor appended, so trimming them restores
        // the original text.
        return String(decrypted, Charsets.UTF_8).trimEnd('\u0000')
    }

    fun deriveKeyAndIv(key: String): Pair<String, String> {
        // For a 40-character key, the IV comes from characters 21 to 36 and the key from
        // characters 0 to 15. Keys shorter than 19 characters make substring throw.
        val ivSlice = key.substring(key.length - 19, key.length - 3)
        val iv = ivSlice.trim()
        val derivedKey = key.substring(0, 16)
        return derivedKey to iv
    }

    fun decrypt(encrypted: ByteArray?, key: String): ByteArray? {
        if (encrypted == null) return null
        val (derivedKey, iv) = deriveKeyAndIv(key)
        return decryptBytes(encrypted, derivedKey, iv)
    }

    fun decryptBytes(encrypted: ByteArray, sKey: String, siv: String): ByteArray? {
        return try {
            val rawKey = sKey.toByteArray(Charsets.UTF_8)
            val cipher = Cipher.getInstance(transformation)
            val key = SecretKeySpec(rawKey, "AES")
            val iv = siv.toByteArray(Charsets.UTF_8)
            cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv))
            // The ciphertext length must be a multiple of 16, or doFinal throws and null is
            // returned.
            cipher.doFinal(encrypted)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        val instance: AES by lazy { AES() }
    }
}
