package com.garbenex.hybrid;

import android.os.Bundle;

import com.reactnativenavigation.controllers.NavigationActivity;

/** Keeps the URL the app was launched with for LinkingModule. */
public class MainActivity extends NavigationActivity {
    private static String schemeUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        schemeUrl = getIntent().getDataString();
        super.onCreate(savedInstanceState);
    }

    public static String getSchemeUrl() {
        return schemeUrl;
    }
}
