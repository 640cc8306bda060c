package com.aldevia.xlink.utils;

import java.nio.charset.StandardCharsets;

/**
 * Encoding used by the login protocol. encryptAdmin XORs the UTF-8 bytes with a fixed key and
 * writes them as lower-case hex, so it can be reversed by doing the same backwards.
 */
public class EncryptUtils {

    private static final byte[] KEY = "xlink".getBytes(StandardCharsets.UTF_8);

    public static String encryptAdmin(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            sb.append(String.format("%02x", (bytes[i] ^ KEY[i % KEY.length]) & 0xff));
        }
        return sb.toString();
    }

    /**
     * Derives the session token from the login answer and the device name.
     */
    public static String encryptToken(String token, String param0, String param1, String devName) {
        return encryptAdmin(devName + ":" + param0 + ":" + token + ":" + param1);
    }
}
