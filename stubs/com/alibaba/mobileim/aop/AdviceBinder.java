// Stand-in for the Baichuan IM SDK's AdviceBinder: binds plug-in classes to points of its UI.
package com.alibaba.mobileim.aop;

import java.util.EnumMap;
import java.util.Map;

public class AdviceBinder {
    private static final Map<PointCutEnum, Class<?>> advices = new EnumMap<>(PointCutEnum.class);

    public static void bindAdvice(PointCutEnum pointCut, Class<?> advice) {
        advices.put(pointCut, advice);
    }

    public static Object createAdvice(PointCutEnum pointCut, Class<?> defaultAdvice) {
        try {
            Class<?> advice = advices.containsKey(pointCut) ? advices.get(pointCut) : defaultAdvice;
            return advice.getConstructor(Pointcut.class).newInstance(new Pointcut());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
