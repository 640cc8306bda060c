// Stand-in for the outside library class com.p_encrypt.p_encrypt.core.md5.Md5Code, written from the app's callers.
package com.p_encrypt.p_encrypt.core.md5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Code {

    /**
     * The MD5 digest of the UTF-8 bytes of text, as lower-case hex.
     */
    public static String encryption(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
