// Stand-in for the Baichuan IM SDK's PointCutEnum.
package com.alibaba.mobileim.aop;

public enum PointCutEnum { CONVERSATION_FRAGMENT_UI_POINTCUT, CONVERSATION_FRAGMENT_OPERATION_POINTCUT }
