/*
 * Reads only resultStatus from the map payV2 returns; a null map leaves it null.
 */
package com.belvabex.xindi.thirdPartyApi.alipay;

import java.util.Map;

/**
 * 支付宝 payV2 的同步结果; "9000" means paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
