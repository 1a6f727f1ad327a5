// Stand-in for Alipay's PayTask: no Alipay app or server. pay(..) answers resultStatus 6001 (the user cancelled,
// nothing paid) unless a test's own call PayTask.setResultStatus(..) sets another status, e.g. "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile String resultStatus = "6001";

    /** Test hook: the status the next pay(..) calls answer; "6001" restores the default. */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public PayTask(Activity activity) {
    }

    /** Answers at once: resultStatus={..};memo={..};result={..} (result echoes payInfo when paid). */
    public String pay(String payInfo) {
        String status = resultStatus;
        return "resultStatus={" + status + "};memo={};result={" + ("9000".equals(status) ? payInfo : "") + "}";
    }
}
