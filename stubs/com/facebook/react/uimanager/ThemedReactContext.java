// Stand-in for React Native's ThemedReactContext.
package com.facebook.react.uimanager;

import android.content.Context;

import com.facebook.react.bridge.ReactContext;

public class ThemedReactContext extends ReactContext {
    /**
     * React Native's constructor also takes a ReactApplicationContext; this one does not.
     */
    public ThemedReactContext(Context base) {
        super(base);
    }
}
