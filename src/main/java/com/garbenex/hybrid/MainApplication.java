/*
 * Sets up the app process for a navigation-based React Native host. It registers the native
 * packages that JavaScript can call, reads an app key from manifest meta-data to start
 * BaichuanHelper, and keeps the current ReactContext in a static field. onCreate does the key
 * setup first. onReactInitialized runs once the React instance exists, publishing its manager to
 * RootOverlayModule and storing the context that getReactAppContext returns.
 */
package com.garbenex.hybrid;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;

import cn.reactnative.modules.qq.QQPackage;

import com.renvoro.BaichuanHelper;
import com.renvoro.BaichuanPackage;
import com.mividor.rnrootoverlay.RootOverlayModule;
import com.mividor.rnrootoverlay.RootOverlayPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.ReactContext;
import com.github.alinz.reactnativewebviewbridge.WebViewBridgePackage;
import com.garbenex.hybrid.viewpager.ReactViewPagerPackage;
import com.britezo.plus.LinkingPackage;
import com.oblador.vectoricons.VectorIconsPackage;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.reactnative.photoview.PhotoViewPackage;
import com.reactnativenavigation.NavigationApplication;
import com.welritix.WelriTixPackage;
import com.theweflex.react.WeChatPackage;

import io.realm.react.RealmReactPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends NavigationApplication {
    /**
     * Null until onReactInitialized or setReactAppContext assigns it; it is static so callers
     * without an Application reference can reach it.
     */
    private static ReactContext reactAppContext = null;

    @Override
    public boolean isDebug() {
        // Returning false makes the navigation host treat the app as a non-debug build.
        return false;
    }

    @Nullable
    @Override
    public List<ReactPackage> createAdditionalReactPackages(){
        // Each package adds its native modules or views to the React bridge, alongside what the
        // base class supplies.
        return Arrays.<ReactPackage>asList(
                new VectorIconsPackage(),
                new BaichuanPackage(),
                new PickerPackage(),
                new RootOverlayPackage(),
                new PhotoViewPackage(),
                new ReactViewPagerPackage(),
                new QQPackage(),
                new RealmReactPackage(),
                new WeChatPackage(),
                new WelriTixPackage(),
                new LinkingPackage(),
                new WebViewBridgePackage()
        );
    }

    @Override
    public void onCreate() {
        super.onCreate();

        ApplicationInfo metaInfos = null;
        try {
            // GET_META_DATA is needed, or the returned ApplicationInfo has no metaData bundle.
            metaInfos = this.getPackageManager().getApplicationInfo(this.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // The Baichuan app key comes from the manifest meta-data, stored either as a number or a string
        Object baichuan_appkey = metaInfos.metaData.get("baichuan_appkey");

        if (baichuan_appkey!=null) {
            // The platform stores numeric-looking meta-data as an Integer, so it is turned back
            // into text: a value of 12345 arrives as Integer 12345 and is passed as "12345".
            // Values of any other type start nothing.
            if (baichuan_appkey instanceof Integer){
                BaichuanHelper.init(this, Integer.toString((Integer) baichuan_appkey));
            }else if(baichuan_appkey instanceof String){
                BaichuanHelper.init(this, (String) baichuan_appkey);
            }

        }
    }

    @Override
    public void onReactInitialized(ReactContext reactContext) {

        // Hands the gateway's instance manager to RootOverlayModule through its static field,
        // which is possible only once React is initialized.
        RootOverlayModule.sReactInstanceManager = instance.getReactGateway().getReactInstanceManager();
        reactAppContext = reactContext;
    }

    @Override
    public Application getApplicationContext() {
        return this;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before classes from secondary dex files are loaded.
        MultiDex.install(this);
    }

    public static ReactContext getReactAppContext(){
        return reactAppContext;
    }
    public static void setReactAppContext(ReactContext _reactAppContext){
        reactAppContext= _reactAppContext;
    }
}
