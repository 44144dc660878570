// Stand-in for the Baichuan IM SDK's kit.
package com.alibaba.mobileim;

import android.content.Context;
import android.content.Intent;

import com.alibaba.mobileim.contact.IYWContactCacheUpdateListener;
import com.alibaba.mobileim.contact.IYWContactService;

import java.util.ArrayList;
import java.util.List;

public class YWIMKit {
    private final Context context;
    private final String appKey;
    private final List<IYWContactCacheUpdateListener> contactCacheUpdateListeners = new ArrayList<>();

    YWIMKit(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public IYWContactService getContactService() {
        return contactCacheUpdateListeners::add;
    }

    public Intent getConversationActivityIntent() {
        return new Intent(context, ConversationListActivity.class);
    }
}
