// Stand-in for React Native's ReactInstanceManager: builds the React context from the packages. No JS runs.
package com.facebook.react;

import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;

import java.util.List;

public class ReactInstanceManager {
    private final Context context;
    private final List<ReactPackage> packages;
    private ReactApplicationContext reactContext;

    public ReactInstanceManager(Context context, List<ReactPackage> packages) {
        this.context = context;
        this.packages = packages;
    }

    /**
     * This stub builds the context synchronously on the calling thread, whereas React Native
     * builds it on a background thread and delivers it later.
     */
    public void createReactContextInBackground() {
        reactContext = new ReactApplicationContext(context);
        for (ReactPackage reactPackage : packages) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                reactContext.addNativeModule(module);
            }
        }
    }

    public ReactContext getCurrentReactContext() {
        return reactContext;
    }

    public void destroy() {
        reactContext.destroy();
        reactContext = null;
    }
}
