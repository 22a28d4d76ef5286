// Part of the server stand-in for the app's backend: the app's request and reply encryption, seen from the server.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** md5/encrypt as the app's EncryptionHelper; AES/CBC/NoPadding over zero-padded text, Base64 with '/'→'*', '+'→'-'. */
public final class Crypto {
    private Crypto() {
    }

    static byte[] digest(byte[] b) {
        try {
            return MessageDigest.getInstance("MD5").digest(b);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    /** Plain lowercase md5 hex (EncryptionHelper.md5). */
    public static String md5(String s) {
        return hex(digest(s.getBytes(StandardCharsets.UTF_8)));
    }

    /** EncryptionHelper.encrypt: md5 → swap neighbouring chars → swap nibbles and xor with 1..255 → md5. */
    public static String encrypt(String s) {
        char[] in = md5(s).toCharArray();
        char[] out = new char[in.length];
        for (int i = 0; i < in.length; i++) {
            char c = i % 2 == 0 ? (i + 1 < in.length ? in[i + 1] : in[i]) : in[i - 1];
            int key = i % 255 + 1;
            out[i] = (char) (((c & 0xF) << 4 | (c & 0xF0) >> 4) ^ key);
        }
        return hex(digest(new String(out).getBytes(StandardCharsets.ISO_8859_1)));
    }

    static Cipher cipher(int mode, String k) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/NoPadding");
        byte[] key = k.substring(0, 16).getBytes(StandardCharsets.UTF_8);
        byte[] iv = k.substring(k.length() - 19, k.length() - 3).trim().getBytes(StandardCharsets.UTF_8);
        c.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return c;
    }

    /** Encrypts text with the key material k (a 32-char hash), the way the app's AesEncryptor does. */
    public static String encryptText(String text, String k) throws Exception {
        byte[] b = text.getBytes(StandardCharsets.UTF_8);
        byte[] padded = new byte[(b.length + 15) / 16 * 16];
        System.arraycopy(b, 0, padded, 0, b.length);
        String s = Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, k).doFinal(padded));
        return s.replace('/', '*').replace('+', '-');
    }

    /** Decrypts what encryptText (or the app) produced, dropping the zero padding. */
    public static String decryptText(String data, String k) throws Exception {
        byte[] b = cipher(Cipher.DECRYPT_MODE, k).doFinal(Base64.getMimeDecoder().decode(data.replace('*', '/').replace('-', '+')));
        int n = b.length;
        while (n > 0 && b[n - 1] == 0) n--;
        return new String(b, 0, n, StandardCharsets.UTF_8);
    }
}
