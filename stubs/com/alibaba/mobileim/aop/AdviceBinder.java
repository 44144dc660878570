// Stand-in for the Baichuan IM SDK's AdviceBinder: binds an app's plug-in class to a point of the SDK's
// UI, which creates it with a Pointcut.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

public class AdviceBinder {
    private static final Map<PointCutEnum, Class<?>> advices = new EnumMap<>(PointCutEnum.class);

    public static void bindAdvice(PointCutEnum pointCut, Class<?> advice) {
        advices.put(pointCut, advice);
    }

    /** Creates the plug-in bound to the point, or the SDK's own default class when none is bound. */
    public static Object createAdvice(PointCutEnum pointCut, Class<?> defaultAdvice) {
        try {
            Class<?> advice = advices.containsKey(pointCut) ? advices.get(pointCut) : defaultAdvice;
            return advice.getConstructor(Pointcut.class).newInstance(new Pointcut());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
