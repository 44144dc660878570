// Stand-in for react-native-navigation's NavigationActivity.
package com.reactnativenavigation.controllers;

import android.app.Activity;
import android.os.Bundle;

import com.reactnativenavigation.NavigationApplication;
import com.reactnativenavigation.react.ReactGateway;

public class NavigationActivity extends Activity {
    public interface RootOverlayListener {
        boolean dismissOnBackPress();
    }

    public RootOverlayListener rootOverlayListener;

    private ReactGateway gateway() {
        return NavigationApplication.instance.getReactGateway();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gateway().startReactContextOnceInBackgroundAndExecuteJS();
    }

    @Override
    protected void onResume() {
        super.onResume();
        gateway().getReactInstanceManager().getCurrentReactContext().onHostResume(this);
    }

    @Override
    public void onBackPressed() {
        if (rootOverlayListener == null || !rootOverlayListener.dismissOnBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            gateway().onDestroyApp();
        }
        super.onDestroy();
    }
}
