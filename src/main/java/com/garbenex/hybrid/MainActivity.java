package com.garbenex.hybrid;

import android.net.Uri;
import android.os.Bundle;

import com.reactnativenavigation.controllers.NavigationActivity;

/**
 * Launcher activity. Keeps the URL the app was launched with (a VIEW intent's data) for LinkingModule.
 */
public class MainActivity extends NavigationActivity {
    private static String schemeUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Uri data = getIntent().getData();
        schemeUrl = data != null ? data.toString() : null;
        super.onCreate(savedInstanceState);
    }

    /**
     * Null when the app was launched without a URL.
     */
    public static String getSchemeUrl() {
        return schemeUrl;
    }
}
