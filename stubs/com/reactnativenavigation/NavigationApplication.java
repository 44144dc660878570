// Stand-in for react-native-navigation's NavigationApplication.
package com.reactnativenavigation;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.reactnativenavigation.react.ReactGateway;

import java.util.List;

public abstract class NavigationApplication extends Application {
    public static NavigationApplication instance;
    private ReactGateway reactGateway;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        reactGateway = new ReactGateway(this);
    }

    public ReactGateway getReactGateway() {
        return reactGateway;
    }

    public abstract boolean isDebug();

    public abstract List<ReactPackage> createAdditionalReactPackages();

    public void onReactInitialized(ReactContext reactContext) {
    }
}
