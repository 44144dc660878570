/*
 * Robolectric tests that start MainActivity and then check what JS would get from the native side.
 * They cover the launch URL from LinkingModule, modules found by name, the React instance handed
 * to RootOverlayModule, analytics log lines under the TCAgent tag, and which ReactViewPager pages
 * are attached. Each test reaches modules through MainApplication's static React context after
 * setting up an activity, and launch is also used by AppStart.
 */
package com.garbenex.hybrid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.britezo.plus.LinkingModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.ViewManager;
import com.mividor.rnrootoverlay.RootOverlayModule;
import com.welritix.WelriTixModule;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /** Launches the app as Android would and asks LinkingModule for the launch URL as JS does. */
    static String launch(Intent intent) {
        // setup() drives the activity through create and resume, so MainActivity has stored the
        // intent's data string before the module is queried.
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        LinkingModule linking = (LinkingModule) MainApplication.getReactAppContext().getNativeModule("LinkingModule");
        linking.initModule();
        // A one-element array lets the lambda write the result; "unset" tells a callback that
        // never ran apart from one that passed a null URL.
        String[] url = {"unset"};
        linking.getInitialURL(value -> url[0] = (String) value);
        return url[0];
    }

    @Test
    public void startRegistersModulesAndHandsOnTheReactInstance() {
        assertEquals("garbenex://open?id=7", launch(new Intent(Intent.ACTION_VIEW, Uri.parse("garbenex://open?id=7"))));
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // This is an identity check: the module's static manager must be the very instance the
        // gateway owns.
        assertSame(app.getReactGateway().getReactInstanceManager(), RootOverlayModule.sReactInstanceManager);
        for (String name : new String[] {"BaichuanModule", "RROverlayManager", "WelriTixModule"}) {
            assertEquals(name, MainApplication.getReactAppContext().getNativeModule(name).getName());
        }
    }

    @Test
    public void launchWithoutUrlThenOpenWebPage() {
        // An ACTION_MAIN intent carries no data, so getDataString is null and the expected result
        // is null, not "unset".
        assertNull(launch(new Intent(Intent.ACTION_MAIN)));
        ((LinkingModule) MainApplication.getReactAppContext().getNativeModule("LinkingModule")).openWebPage("https://example.org/a?b=1");
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/a?b=1", started.getDataString());
        // Comparing the whole flags value requires FLAG_ACTIVITY_NEW_TASK and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }

    @Test
    public void analyticsCallsReachTalkingData() {
        Robolectric.setupActivity(MainActivity.class);
        WelriTixModule analytics = (WelriTixModule) MainApplication.getReactAppContext().getNativeModule("WelriTixModule");
        analytics.sessionStarted("app-1");
        analytics.onEvent("buy", "book");
        // For {"n":2,"o":{"p":1}} the log is expected to show n=2 and o as its raw JSON text, so
        // only top-level keys become map entries.
        analytics.onEventEx("buy", "book", "{\"n\":2,\"o\":{\"p\":1}}");
        // Text that is not JSON must not throw, and the expected log line shows the parameters as
        // null.
        analytics.onEventEx("buy", "book", "not json");
        analytics.onPageStart("home");
        analytics.onPageEnd("home");
        // The first two lines come from sessionStarted and must appear in this order, ahead of
        // every event.
        assertEquals(Arrays.asList("init app-1 android log=true", "setReportUncaughtExceptions true", "onEvent buy book",
                "onEvent buy book {n=2, o={\"p\":1}}", "onEvent buy book null", "onPageStart home", "onPageEnd home"),
                ShadowLog.getLogsForTag("TCAgent").stream().map(log -> log.msg).collect(Collectors.toList()));
    }

    @Test
    public void viewPagerShowsItsChildrenAsPagesInOrder() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroupManager<ViewPager> manager = null;
        // The manager is found by name across all the additional packages; if none is named
        // ReactViewPager, manager stays null and createView throws NullPointerException.
        for (ReactPackage reactPackage : ((MainApplication) activity.getApplication()).createAdditionalReactPackages()) {
            for (ViewManager viewManager : reactPackage.createViewManagers(null)) {
                if (viewManager.getName().equals("ReactViewPager")) manager = (ViewGroupManager<ViewPager>) viewManager;
            }
        }
        ViewPager pager = manager.createView(new ThemedReactContext(activity));
        View[] pages = {new View(activity), new View(activity), new View(activity)};
        // Pages are added at indexes 0, 1 and 2, so the adapter keeps them in creation order.
        for (int i = 0; i < 3; i++) manager.addView(pager, pages[i], i);
        activity.setContentView(pager);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getAdapter().getCount());
        // With ViewPager's default offscreen limit of one page, item 0 and its neighbour item 1
        // are attached and item 2 is not.
        assertSame(pager, pages[0].getParent());
        assertNull(pages[2].getParent());
        // Jumping to item 2 attaches it, and item 0 now lies outside the limit, so destroyItem
        // detaches it.
        pager.setCurrentItem(2, false);
        assertSame(pager, pages[2].getParent());
        assertNull(pages[0].getParent());
    }
}
