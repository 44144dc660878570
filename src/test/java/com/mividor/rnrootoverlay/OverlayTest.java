/*
 * Robolectric tests that drive RootOverlayModule, registered as RROverlayManager, with show and
 * dismiss calls keyed by overlay id. They then check the RROverlayView in the activity's content
 * view: its props, backdrop, fade and scale, back-button handling and teardown when the activity
 * is destroyed. The helpers make each call and then run the main looper so the view tree is
 * current before assertions. The last test checks BundleConverter on its own.
 */
package com.mividor.rnrootoverlay;

import static android.os.Looper.getMainLooper;
import static com.facebook.react.bridge.JavaOnlyMap.of;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.react.bridge.JavaOnlyMap;
import com.garbenex.hybrid.MainActivity;
import com.garbenex.hybrid.MainApplication;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class OverlayTest {
    ActivityController<MainActivity> controller;
    RootOverlayModule overlays;
    ViewGroup content;

    @Before
    public void start() {
        // The controller is kept so a test can destroy the activity later.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        overlays = (RootOverlayModule) MainApplication.getReactAppContext().getNativeModule("RROverlayManager");
        content = controller.get().findViewById(android.R.id.content);
    }

    RROverlayView show(String id, JavaOnlyMap nativeProps) {
        overlays.showWithParams(of("id", id, "component", "Popup", "nativeProps", nativeProps));
        idle(0);
        // Returns the last child as the newest overlay, or null when the content view is empty, so
        // it relies on overlays being appended at the end.
        return content.getChildCount() == 0 ? null : (RROverlayView) content.getChildAt(content.getChildCount() - 1);
    }

    void dismiss(String id) {
        overlays.dismissWithParams(of("id", id));
        idle(0);
    }

    static void idle(long millis) {
        // idleFor advances the looper clock by millis and runs whatever falls due; idle(0) runs
        // only work that is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void settle() throws InterruptedException {
        // The sleep lets wall-clock time pass and idle(300) advances the looper clock, so fades
        // timed by either clock have finished.
        Thread.sleep(500);
        idle(300);
    }

    @Test
    public void showStartsTheComponentAndFadesInAfterTheDelay() throws Exception {
        // With alpha 128, initScale 0.5 and delay 0.2, the view is expected to start transparent
        // at half scale and reach alpha 1 and scale 1 after settle.
        RROverlayView a = show("a", of("alpha", 128, "initScale", 0.5, "delay", 0.2));
        assertEquals("Popup", a.getJSModuleName());
        // The overlay id reaches the component as its nativeId prop.
        assertEquals("a", a.getAppProperties().getString("nativeId"));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, a.getLayoutParams().height);
        // A positive alpha gives a black backdrop with that alpha.
        assertEquals(Color.argb(128, 0, 0, 0), ((ColorDrawable) a.getBackground()).getColor());
        assertEquals(0f, a.getAlpha(), 0);
        assertEquals(0.5f, a.getScaleX(), 0);
        settle();
        assertEquals(1f, a.getAlpha(), 0);
        assertEquals(1f, a.getScaleY(), 0);

        RROverlayView b = show("b", of("alpha", -64));
        // A negative alpha of -64 gives a white backdrop with alpha 64.
        assertEquals(Color.argb(64, 255, 255, 255), ((ColorDrawable) b.getBackground()).getColor());
        // Showing an id that is already on screen adds no view, so show returns the last child b
        // and the count stays 2.
        assertSame(b, show("a", of()));
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void dismissFadesOutOnceAndFreesTheId() throws Exception {
        RROverlayView a = show("a", of());
        RROverlayView b = show("b", of());
        settle();
        ShadowChoreographer.setPaused(true);
        dismiss("a");
        dismiss("b");
        idle(100);
        float fading = b.getAlpha();
        // A second dismiss while b is fading must not restart the fade: its alpha has to keep
        // falling from the value recorded above.
        dismiss("b");
        idle(20);
        assertTrue(b.getAlpha() < fading);
        // An id with no overlay is expected to be ignored.
        dismiss("unknown");
        settle();
        assertEquals(0, content.getChildCount());
        // Once the fade ends, a's React application is unmounted, so its module name reads null.
        assertNull(a.getJSModuleName());
        // Dismissing a freed its id, so showing a again creates a new view.
        assertNotSame(a, show("a", of()));
    }

    @Test
    public void backPressDismissesOverlaysBeforeTheNormalBack() throws Exception {
        show("a", of());
        settle();
        // The first back press is expected to close the overlay and be consumed, leaving the
        // activity running; the second goes to normal back handling and finishes it.
        controller.get().onBackPressed();
        settle();
        assertEquals(0, content.getChildCount());
        assertFalse(controller.get().isFinishing());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void destroyingReactRemovesOverlaysAtOnce() {
        show("a", of());
        show("b", of());
        controller.get().finish();
        // Destroying the activity must remove both overlays at once, with no idling, and after
        // that show adds nothing and returns null.
        controller.destroy();
        assertEquals(0, content.getChildCount());
        assertNull(show("c", of()));
    }

    @Test
    public void toBundleKeepsNumbersAsDoublesAndNestsMaps() {
        // n is an Integer 2 in the map but is read back as 2.0, and the nested map m becomes a
        // nested Bundle.
        Bundle bundle = BundleConverter.toBundle(of("n", 2, "s", "x", "t", true, "m", of("d", 0.5)));
        assertEquals(2.0, bundle.getDouble("n"), 0);
        assertEquals("x", bundle.getString("s"));
        assertTrue(bundle.getBoolean("t"));
        assertEquals(0.5, bundle.getBundle("m").getDouble("d"), 0);
    }
}
