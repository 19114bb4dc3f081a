/*
 * Copies the three status strings out of the map the payment SDK returns, once, at construction.
 */
package com.online.main.bean;

import java.util.Map;

/** The result map returned by the Alipay SDK's payV2. */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null, as does any key the map lacks.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() { return resultStatus; }
    public String getResult() { return result; }
    public String getMemo() { return memo; }
}
