package com.velsavel.cdsf.disburse;

import android.text.TextUtils;

/**
 * Reads the string that the Alipay pay task hands back, shaped like
 * resultStatus={9000};result={...};memo={...}. resultStatus "9000" means paid, "8000" means the
 * payment is still being confirmed, anything else means it failed.
 */
public class PayResult {
    private String rawResult;
    private String resultStatus;
    private String result;

    /**
     * Parses at once, so getResultStatus works without a separate parseResult call.
     */
    public PayResult(String rawResult) {
        this.rawResult = rawResult;
        parseResult();
    }

    /**
     * Splits the raw string at ';' and keeps the value between the braces of resultStatus and
     * result. A key that is missing leaves its value null; an empty or null string leaves both null.
     */
    public void parseResult() {
        resultStatus = null;
        result = null;
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        String[] parts = rawResult.split(";");
        for (String part : parts) {
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            }
        }
    }

    /**
     * For content "result={abc}" and key "result" this gives "abc".
     */
    private String getValue(String content, String key) {
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        int end = content.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return content.substring(start + prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
