// Stand-in for the Baichuan IM SDK's Pointcut.
package com.alibaba.mobileim.aop;

public class Pointcut {
}
