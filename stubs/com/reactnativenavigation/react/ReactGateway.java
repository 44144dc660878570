// Stand-in for react-native-navigation's ReactGateway: starts the React context once.
package com.reactnativenavigation.react;

import com.facebook.react.ReactInstanceManager;
import com.reactnativenavigation.NavigationApplication;

public class ReactGateway {
    private final NavigationApplication application;
    private ReactInstanceManager reactInstanceManager;

    public ReactGateway(NavigationApplication application) {
        this.application = application;
    }

    public ReactInstanceManager getReactInstanceManager() {
        if (reactInstanceManager == null) {
            reactInstanceManager = new ReactInstanceManager(application, application.createAdditionalReactPackages());
        }
        return reactInstanceManager;
    }

    public void startReactContextOnceInBackgroundAndExecuteJS() {
        if (getReactInstanceManager().getCurrentReactContext() == null) {
            reactInstanceManager.createReactContextInBackground();
            // Called right after starting here; react-native-navigation calls it from a listener
            // once the context exists.
            application.onReactInitialized(reactInstanceManager.getCurrentReactContext());
        }
    }

    public void onDestroyApp() {
        reactInstanceManager.destroy();
    }
}
