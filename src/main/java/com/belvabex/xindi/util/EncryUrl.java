package com.belvabex.xindi.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * The request signature sent as "Sgin": the MD5 (EncoderData) of "k1=v1&k2=v2&..." over every
 * other entry of the request, sorted by key, a null value written as "".
 */
public class EncryUrl {

    public static String getEncryptionParams(Map<String, String> params) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if ("Sgin".equals(entry.getKey())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return EncoderData.EncodeString(text.toString());
    }
}
