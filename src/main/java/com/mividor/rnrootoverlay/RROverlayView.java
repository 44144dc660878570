/*
 * A full-screen React root view used as an overlay. initWithParams starts the named React
 * component and reads alpha, initScale and delay from the nativeProps map, leaving the view
 * transparent at its initial scale. show waits out the delay on a timer thread, then runs a
 * fade-in on the UI thread, plus a scale back to 1 when the initial scale is not 1. dismiss runs
 * the reverse animation and calls the given callback when it ends. initWithParams must run before
 * show, because show uses the delay and scale it stores.
 */
package com.mividor.rnrootoverlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.annotation.Nullable;

public class RROverlayView extends ReactRootView {

    /**
     * Wait before the show animation starts, in milliseconds.
     */
    private int mDelay;
    private String mId;
    /**
     * Scale the view starts at and returns to on dismiss; a value of 1 means no scale animation is
     * built.
     */
    private float mInitScale;
    /**
     * Length of each show and dismiss animation, in milliseconds.
     */
    private final static int DURATION = 250;

    public RROverlayView(Context context) {
        super(context);
    }

    public void initWithParams(ReactInstanceManager reactInstanceManager, ReadableMap params) {
        Bundle nativeProps = BundleConverter.toBundle(params.getMap("nativeProps"));
        Bundle options = new Bundle();
        // The overlay id is handed to the React component as its nativeId prop.
        options.putString("nativeId", params.getString("id"));
        startReactApplication(reactInstanceManager, params.getString("component"), options);

        // A missing key reads as 0. The sign of alpha picks the tint: positive gives black, zero
        // or negative gives white. Its magnitude becomes the 0 to 255 alpha channel, so -128 gives
        // half-transparent white.
        double fAlpha = nativeProps.getDouble("alpha");
        mInitScale = 1f;
        if (nativeProps.containsKey("initScale")) {
            mInitScale = (float) nativeProps.getDouble("initScale");
        }
        // delay is given in seconds and stored in milliseconds, e.g. 0.5 becomes 500.
        mDelay = (int) (nativeProps.getDouble("delay") * 1000);
        double finalAlpha = Math.abs(fAlpha);
        if (fAlpha > 0) {
            setBackgroundColor(Color.argb((int) finalAlpha, 0, 0, 0));
        } else {
            setBackgroundColor(Color.argb((int) finalAlpha, 255, 255, 255));
        }
        setScaleX(mInitScale);
        setScaleY(mInitScale);
        // The view starts fully transparent and only becomes visible through show's fade-in.
        setAlpha(0);

    }

    public void show() {
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, so the animation is posted back to the
                // UI thread.
                UiThreadUtil.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        doAnimation(RROverlayView.this, true, null);
                    }
                });

            }
        };
        Timer timer = new Timer();
        timer.schedule(timerTask, mDelay);
    }

    public void dismiss(@Nullable final Runnable onAnimationEnd) {
        doAnimation(this, false, onAnimationEnd);
    }

    public void unmountReactView() {
        unmountReactApplication();
    }

    /**
     * Alpha goes from 0 to 1 when showing and from 1 to 0 when dismissing. When scaled, X and Y
     * move between mInitScale and 1 in the same direction. All animators play together with
     * deceleration.
     */
    private void doAnimation(View view, final boolean show, @Nullable final Runnable onAnimationEnd) {
        List<Animator> animList = new ArrayList<>();
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, View.ALPHA, show ? 0f : 1f, show ? 1f : 0f);
        oa.setDuration(DURATION);
        oa.setInterpolator(new DecelerateInterpolator());
        animList.add(oa);

        if (mInitScale != 1.0f) {
            oa = ObjectAnimator.ofFloat(view, View.SCALE_X, show ? mInitScale : 1f, show ? 1f : mInitScale);
            oa.setDuration(DURATION);
            oa.setInterpolator(new DecelerateInterpolator());
            animList.add(oa);

            oa = ObjectAnimator.ofFloat(view, View.SCALE_Y, show ? mInitScale : 1f, show ? 1f : mInitScale);
            oa.setDuration(DURATION);
            oa.setInterpolator(new DecelerateInterpolator());
            animList.add(oa);
        }

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animList);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // show passes no callback, so nothing runs after a fade-in.
                if (onAnimationEnd != null) {
                    onAnimationEnd.run();
                }
            }
        });
        set.start();
    }
}
