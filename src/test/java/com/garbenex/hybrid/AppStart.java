package com.garbenex.hybrid;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's start (see README): launches MainActivity as Android would, then does JS's first calls. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        String url = System.getProperty("url");
        String initialUrl = AppTest.launch(url == null ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        System.out.println("React modules: " + String.join(", ", MainApplication.getReactAppContext().getNativeModuleNames()));
        System.out.println("Initial URL: " + initialUrl);
    }
}
