/*
 * Native React module that shows and dismisses RROverlayView overlays, keyed by caller-given ids,
 * over the current NavigationActivity's content view. showWithParams builds an overlay with the
 * static sReactInstanceManager, which must be set before it is called, then stores it under its id
 * and adds it full screen. It also registers this module as the activity's back-press listener.
 * dismissWithParams and dismissOnBackPress run the fade-out, then remove, unmount and forget each
 * overlay when its animation ends.
 */
package com.mividor.rnrootoverlay;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.UiThreadUtil;
import com.reactnativenavigation.controllers.NavigationActivity;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RootOverlayModule extends ReactContextBaseJavaModule implements NavigationActivity.RootOverlayListener{

    /**
     * Name the JavaScript side uses to reach this module.
     */
    public static final String REACT_CLASS = "RROverlayManager";

    @Override
    public String getName() {
        return REACT_CLASS;
    }

    /**
     * An id stays in this map until its dismiss animation ends. mDismissingReactViewSet holds ids
     * whose fade-out is running, so repeat dismisses of those ids are skipped.
     */
    private Map<String, RROverlayView> mReactViewMap = new HashMap<>();
    private Set<String> mDismissingReactViewSet = new HashSet<>();
    /**
     * Instance manager that every overlay's React application is started with; it is set from
     * outside this class.
     */
    public static ReactInstanceManager sReactInstanceManager;
    private final static int DURATION = 250;


    public RootOverlayModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        // clear all resources used by RROverlay
        for (RROverlayView view : mReactViewMap.values()) {
            // Overlays are removed without animation from the view they were added to, as the
            // activity may already be gone.
            view.unmountReactApplication();
            ((ViewGroup)view.getParent()).removeView(view);
        }
        mReactViewMap.clear();
    }

    @ReactMethod
    public void showWithParams(final ReadableMap params) {


        // The cast requires the current activity to be a NavigationActivity.
        final NavigationActivity activity = (NavigationActivity) getCurrentActivity();

        if (activity == null) {
            Log.e("RROverlayManager","getCurrentActivity===null");
            return;
        }
        // This lets the activity ask dismissOnBackPress whether a back press should be consumed.
        activity.rootOverlayListener = this;

        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (activity == null) {
                    return;
                }
                RROverlayView view = new RROverlayView(getCurrentActivity());
                view.initWithParams(sReactInstanceManager, params);
                String id = params.getString("id");

                // Ids must be unique among live overlays. A show whose id is still in the map,
                // even mid-dismiss, is logged and ignored.
                if (mReactViewMap.containsKey(id)) {
                    Log.e("RROverlayManager","already has overlay with id=" + id);
                    return;
                } else {
                    mReactViewMap.put(params.getString("id"), view);
                }

                // Added to the content frame with MATCH_PARENT both ways, the overlay covers the
                // whole content area above the views already there.
                View activityContentView = getCurrentActivity().findViewById(android.R.id.content);
                ViewGroup.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ((ViewGroup)activityContentView).addView(view, lp);
                view.show();
            }
        });
    }

    @ReactMethod
    public void dismissWithParams(final ReadableMap params) {
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The content view is captured now, so the end callback removes the overlay from
                // the parent it was read from here.
                final View activityContentView = getCurrentActivity().findViewById(android.R.id.content);
                final String id = params.getString("id");
                final RROverlayView view = mReactViewMap.get(id);
                if (view == null) {
                    Log.e("RROverlayManager", "dismiss with overlay==null, id=" + id);
                    return;
                } else {
                    // A dismiss already running for this id is not started again.
                    if (mDismissingReactViewSet.contains(id)) {
                        return;
                    }
                    mDismissingReactViewSet.add(id);
                    view.dismiss(new Runnable() {
                        @Override
                        public void run() {
                            ((ViewGroup) activityContentView).removeView(view);
                            view.unmountReactView();
                            // The id stays reserved until the fade-out ends, so a new overlay with
                            // the same id is refused until then.
                            mReactViewMap.remove(id);
                            mDismissingReactViewSet.remove(id);
                        }
                    });
                }
            }
        });
    }

    /**
     * Called by the activity on back press. It returns true, consuming the press, whenever any
     * overlay is registered, including ones already dismissing. The dismisses themselves start
     * later, on the UI thread.
     */
    @Override
    public boolean dismissOnBackPress() {
        boolean intercept = false;
        if (mReactViewMap.size() > 0) {
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final View activityContentView = getCurrentActivity().findViewById(android.R.id.content);
                    // Entries leave the map only in the end callbacks, which run after this loop
                    // has returned.
                    for (final String id : mReactViewMap.keySet()) {
                        final RROverlayView view = mReactViewMap.get(id);
                        if (mDismissingReactViewSet.contains(id)) {
                            continue;
                        }
                        mDismissingReactViewSet.add(id);
                        view.dismiss(new Runnable() {
                            @Override
                            public void run() {
                                ((ViewGroup) activityContentView).removeView(view);
                                view.unmountReactView();
                                mReactViewMap.remove(id);
                                mDismissingReactViewSet.remove(id);
                            }
                        });
                    }
                }
            });
            intercept = true;
        }
        return intercept;
    }
}
