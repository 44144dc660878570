// Stand-in for the Baichuan IM SDK's conversation list operation plug-in.
package com.alibaba.mobileim.aop.custom;

import com.alibaba.mobileim.aop.Pointcut;

public class IMConversationListOperation {
    public IMConversationListOperation(Pointcut pointcut) {
    }
}
