// Stand-in for TalkingData's TCAgent: logs every call under the tag "TCAgent".
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Unlike TalkingData's SDK, these calls send no data and only write to Logcat, and LOG_ON is only
 * printed.
 */
public class TCAgent {
    private static final String TAG = "TCAgent";
    public static boolean LOG_ON;

    public static void init(Context context, String appId, String channelId) {
        Log.i(TAG, "init " + appId + " " + channelId + " log=" + LOG_ON);
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
        Log.i(TAG, "setReportUncaughtExceptions " + enabled);
    }

    public static void onEvent(Context context, String eventId, String eventLabel) {
        Log.i(TAG, "onEvent " + eventId + " " + eventLabel);
    }

    public static void onEvent(Context context, String eventId, String eventLabel, Map<String, Object> map) {
        Log.i(TAG, "onEvent " + eventId + " " + eventLabel + " " + map);
    }

    public static void onPageStart(Context context, String pageName) {
        Log.i(TAG, "onPageStart " + pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        Log.i(TAG, "onPageEnd " + pageName);
    }
}
