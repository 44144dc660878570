/*
 * A React native module named BaichuanModule that declares no methods for JS; its static imKit
 * field is the app-wide kit slot, written by BaichuanHelper.init and read through getIMKit.
 */
package com.renvoro;

import com.alibaba.mobileim.YWIMKit;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class BaichuanModule extends ReactContextBaseJavaModule {
    static YWIMKit imKit = null;

    public BaichuanModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BaichuanModule";
    }

    /** Null until BaichuanHelper.init has run. */
    public static YWIMKit getIMKit() {
        return imKit;
    }
}
