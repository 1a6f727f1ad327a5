/*
 * Splits a raw payment result on ";" and keeps the resultStatus and result values, ignoring memo
 * and any other part.
 */
package com.norlerel.customer.model;

/**
 * The answer of an Alipay payment, given as resultStatus={..};memo={..};result={..}.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        for (String part : rawResult.split(";")) {
            // resultStatus is tested first because it also starts with "result"; the other way
            // round it would be stored as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = value(part, "result");
            }
        }
    }

    private static String value(String part, String key) {
        // Skips the key and "={" and stops before the last "}", so "resultStatus={42}" gives "42".
        return part.substring(key.length() + "={".length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
