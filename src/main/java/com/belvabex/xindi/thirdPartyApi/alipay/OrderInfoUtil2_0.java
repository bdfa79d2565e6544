/*
 * Prepares the Alipay order string. buildOrderParamMap fills the request parameters,
 * buildOrderParam joins them URL-encoded, and getSign signs the same pairs unencoded. join sorts
 * by key, so both strings see the pairs in the same order whatever map type is passed.
 */
package com.belvabex.xindi.thirdPartyApi.alipay;

import android.util.Base64;

import com.google.gson.GsonBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * 支付宝 App 支付订单串: the order parameters, the order string and its signature.
 */
public class OrderInfoUtil2_0 {

    public static Map<String, String> buildOrderParamMap(String appId, boolean rsa2, String subject, double totalAmount) {
        Date now = new Date();
        // A LinkedHashMap keeps the JSON fields in the order they are put.
        Map<String, String> biz = new LinkedHashMap<>();
        biz.put("timeout_express", "30m");
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        // Locale.US keeps a dot as the decimal separator and two decimals, so 0.1 becomes "0.10".
        biz.put("total_amount", String.format(Locale.US, "%.2f", totalAmount));
        biz.put("subject", subject);
        // The order number is the current time down to the millisecond, so two calls in the same
        // millisecond give the same number. The timestamp below uses the same instant.
        biz.put("out_trade_no", new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(now));

        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        // Without disableHtmlEscaping, Gson would write characters such as = and & as unicode
        // escapes inside biz_content.
        map.put("biz_content", new GsonBuilder().disableHtmlEscaping().create().toJson(biz));
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
        map.put("version", "1.0");
        return map;
    }

    /** key=value pairs sorted by key, values URL-encoded. */
    public static String buildOrderParam(Map<String, String> map) {
        // Example: {sign_type=RSA, app_id=1} gives "app_id=1&sign_type=RSA".
        return join(map, true);
    }

    /** "sign=" and the URL-encoded signature of the sorted, unencoded pairs; empty when the key can't sign. */
    public static String getSign(Map<String, String> map, String privateKey, boolean rsa2) {
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(keySpec));
            signature.update(join(map, false).getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 on one line before it is URL-encoded.
            return "sign=" + encode(Base64.encodeToString(signature.sign(), Base64.NO_WRAP));
        } catch (Exception e) {
            return "sign=";
        }
    }

    private static String join(Map<String, String> map, boolean encode) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            // A null value is written as an empty value, not skipped.
            String value = entry.getValue() == null ? "" : entry.getValue();
            sb.append(entry.getKey()).append('=').append(encode ? encode(value) : value);
        }
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
