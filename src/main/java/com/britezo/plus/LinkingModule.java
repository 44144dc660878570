/*
 * Exposes a React Native bridge module that gives JavaScript the launch URL captured by
 * MainActivity and opens other URIs in an external app. initModule must run before getInitialURL,
 * because the URL is copied into the instance field only there; until then the promise resolves
 * with null.
 */
package com.britezo.plus;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.garbenex.hybrid.MainActivity;

public class LinkingModule extends ReactContextBaseJavaModule {
    private static final String TAG = "garbenex";

    private ReactApplicationContext reactContext = null;

    private String initialURL = null;

    public LinkingModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactContext = reactContext;
    }

    @Override
    public String getName() {
        return "LinkingModule";
    }

    @ReactMethod
    public void initModule(){
        Log.i(TAG, "LinkingModule init");
        if(MainActivity.getSchemeUrl() != null){
            Log.i(TAG, "LinkingModule:" + MainActivity.getSchemeUrl());
            // The value is copied once, so a later change to MainActivity's URL is not seen until
            // initModule runs again.
            initialURL = MainActivity.getSchemeUrl();
        }else{
            Log.i(TAG, "LinkingModule: getApplicationContent is null");
        }
    }

    @ReactMethod
    public void getInitialURL(Promise promise){
        promise.resolve(initialURL);
    }

    @ReactMethod
    public void openWebPage(String pageUri) {
        // Uri.parse does not validate the string; if no installed app handles the resulting
        // intent, startActivity throws ActivityNotFoundException.
        Uri uri = Uri.parse(pageUri);
        Intent it = new Intent(Intent.ACTION_VIEW, uri);
        // The new-task flag is required because the activity is started from an application
        // context, not from an activity.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        reactContext.startActivity(it);
    }
}
