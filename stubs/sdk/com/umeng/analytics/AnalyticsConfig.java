// Stand-in for Umeng analytics' AnalyticsConfig: an analytics service is not rebuilt, so it records nothing.
package com.umeng.analytics;

public class AnalyticsConfig {

    public static void enableEncrypt(boolean enable) {
    }
}
