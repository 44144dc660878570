package com.garbenex.hybrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.britezo.plus.LinkingModule;
import com.mividor.rnrootoverlay.RootOverlayModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** Launches the app as Android would and asks LinkingModule for the launch URL as JS does. */
    static String launch(Intent intent) {
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        LinkingModule linking = (LinkingModule) MainApplication.getReactAppContext().getNativeModule("LinkingModule");
        linking.initModule();
        String[] url = {"unset"};
        linking.getInitialURL(value -> url[0] = (String) value);
        return url[0];
    }

    @Test
    public void startRegistersModulesAndHandsOnTheReactInstance() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertSame(activity, MainApplication.getReactAppContext().getCurrentActivity());
        assertSame(app.getReactGateway().getReactInstanceManager(), RootOverlayModule.sReactInstanceManager);
        for (String name : new String[] {"BaichuanModule", "RROverlayManager", "WelriTixModule", "LinkingModule"}) {
            assertEquals(name, MainApplication.getReactAppContext().getNativeModule(name).getName());
        }
    }

    @Test
    public void deepLinkIsTheInitialUrl() {
        assertEquals("garbenex://open?id=7", launch(new Intent(Intent.ACTION_VIEW, Uri.parse("garbenex://open?id=7"))));
    }

    @Test
    public void launchWithoutUrlThenOpenWebPage() {
        assertNull(launch(new Intent(Intent.ACTION_MAIN)));
        LinkingModule linking = (LinkingModule) MainApplication.getReactAppContext().getNativeModule("LinkingModule");
        linking.openWebPage("https://example.org/a?b=1");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/a?b=1", started.getDataString());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
