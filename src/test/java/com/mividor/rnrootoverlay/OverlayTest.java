package com.mividor.rnrootoverlay;

import static android.os.Looper.getMainLooper;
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
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        overlays = (RootOverlayModule) MainApplication.getReactAppContext().getNativeModule("RROverlayManager");
        content = controller.get().findViewById(android.R.id.content);
    }

    RROverlayView show(String id, String component, JavaOnlyMap nativeProps) {
        overlays.showWithParams(JavaOnlyMap.of("id", id, "component", component, "nativeProps", nativeProps));
        shadowOf(getMainLooper()).idle();
        return content.getChildCount() == 0 ? null : (RROverlayView) content.getChildAt(content.getChildCount() - 1);
    }

    void dismiss(String id) {
        overlays.dismissWithParams(JavaOnlyMap.of("id", id));
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the show delays pass, then runs the animations to their end. */
    static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void showStartsTheComponentAndFadesInAfterTheDelay() throws Exception {
        RROverlayView a = show("a", "Popup", JavaOnlyMap.of("alpha", 128, "initScale", 0.5, "delay", 0.2));
        assertEquals("Popup", a.getJSModuleName());
        assertEquals("a", a.getAppProperties().getString("nativeId"));
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, a.getLayoutParams().height);
        assertEquals(Color.argb(128, 0, 0, 0), ((ColorDrawable) a.getBackground()).getColor());
        assertEquals(0f, a.getAlpha(), 0);
        assertEquals(0.5f, a.getScaleX(), 0);
        settle();
        assertEquals(1f, a.getAlpha(), 0);
        assertEquals(1f, a.getScaleY(), 0);

        RROverlayView b = show("b", "Toast", JavaOnlyMap.of("alpha", -64));
        assertEquals(Color.argb(64, 255, 255, 255), ((ColorDrawable) b.getBackground()).getColor());
        assertSame(b, show("a", "Popup", JavaOnlyMap.of()));
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void dismissFadesOutOnceAndFreesTheId() throws Exception {
        RROverlayView a = show("a", "Popup", JavaOnlyMap.of());
        RROverlayView b = show("b", "Toast", JavaOnlyMap.of());
        settle();
        ShadowChoreographer.setPaused(true);
        dismiss("a");
        dismiss("b");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        float fading = b.getAlpha();
        dismiss("b");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(b.getAlpha() < fading);
        dismiss("unknown");
        settle();
        assertEquals(0, content.getChildCount());
        assertNull(a.getJSModuleName());
        assertNotSame(a, show("a", "Popup", JavaOnlyMap.of()));
    }

    @Test
    public void backPressDismissesOverlaysBeforeTheNormalBack() throws Exception {
        show("a", "Popup", JavaOnlyMap.of());
        settle();
        controller.get().onBackPressed();
        settle();
        assertEquals(0, content.getChildCount());
        assertFalse(controller.get().isFinishing());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void destroyingReactRemovesOverlaysAtOnce() {
        show("a", "Popup", JavaOnlyMap.of());
        show("b", "Toast", JavaOnlyMap.of());
        controller.get().finish();
        controller.destroy();
        assertEquals(0, content.getChildCount());
        assertNull(show("c", "Popup", JavaOnlyMap.of()));
    }

    @Test
    public void toBundleKeepsNumbersAsDoublesAndNestsMaps() {
        Bundle bundle = BundleConverter.toBundle(JavaOnlyMap.of("n", 2, "s", "x", "t", true, "m", JavaOnlyMap.of("d", 0.5)));
        assertEquals(2.0, bundle.getDouble("n"), 0);
        assertEquals("x", bundle.getString("s"));
        assertTrue(bundle.getBoolean("t"));
        assertEquals(0.5, bundle.getBundle("m").getDouble("d"), 0);
    }
}
