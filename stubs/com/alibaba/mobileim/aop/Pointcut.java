// Stand-in for the Baichuan IM SDK's Pointcut, handed to every plug-in it creates.
package com.alibaba.mobileim.aop;

public class Pointcut {
}
