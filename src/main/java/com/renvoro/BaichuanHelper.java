/*
 * Sets up the IM SDK with the given app key. It binds the custom conversation-list UI and
 * operation classes to their SDK plug-in points. It then stores the SDK's kit in BaichuanModule's
 * shared static field and registers a contact cache listener on that kit.
 */
package com.renvoro;

import android.app.Application;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.renvoro.listener.ContactCacheUpdateListenerImpl;
import com.renvoro.ui.ConversationListOperationCustom;
import com.renvoro.ui.ConversationListUICustom;

public class BaichuanHelper {
    public static void init(Application application, String appKey) {
        YWAPI.init(application, appKey);
        AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_UI_POINTCUT, ConversationListUICustom.class);
        AdviceBinder.bindAdvice(PointCutEnum.CONVERSATION_FRAGMENT_OPERATION_POINTCUT, ConversationListOperationCustom.class);
        // Until this line runs, BaichuanModule.getIMKit returns null; calling init again replaces
        // the stored kit.
        BaichuanModule.imKit = YWAPI.getIMKitInstance(appKey);
        BaichuanModule.imKit.getContactService().addContactCacheUpdateListener(new ContactCacheUpdateListenerImpl(application));
    }
}
