package com.belvabex.xindi.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password encoding: both methods give the lowercase hex MD5 of the UTF-8 text, so what
 * registration sends matches what login sends.
 */
public class EncoderData {

    public static String EncodeString(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String EncoderByMd5(String str) {
        return EncodeString(str);
    }
}
