// Stand-in for the Alibaba Baichuan IM SDK (as are the other files under com/alibaba/mobileim): the
// entry point that sets the SDK up for an app key and gives its IM kit.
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
