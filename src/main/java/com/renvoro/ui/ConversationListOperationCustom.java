/*
 * Conversation list operation customization that only passes its pointcut to the base class and
 * overrides nothing.
 */
package com.renvoro.ui;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListOperation;

public class ConversationListOperationCustom extends IMConversationListOperation {
	

	public ConversationListOperationCustom(Pointcut pointcut) {
		super(pointcut);
	}

}
