// Stand-in for the Alibaba Baichuan IM SDK (as is all of com/alibaba/mobileim): its entry point.
package com.alibaba.mobileim;

import android.app.Application;

public class YWAPI {
    private static Application application;

    public static void init(Application app, String appKey) {
        application = app;
    }

    public static YWIMKit getIMKitInstance(String appKey) {
        return new YWIMKit(application, appKey);
    }
}
