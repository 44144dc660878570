/*
 * Robolectric tests of the IM setup done at app start: which IM app key MainApplication takes from
 * the manifest meta-data as the key changes, and how the conversation list screen looks with the
 * bound UI plug-ins.
 */
package com.renvoro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.mobileim.ConversationListActivity;
import com.garbenex.R;
import com.garbenex.hybrid.MainApplication;
import com.renvoro.ui.BorderRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImTest {
    @Test
    public void appKeyFromTheManifestAsNumberOrString() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // The app key from the default manifest is expected to read as 12345678.
        assertEquals("12345678", BaichuanModule.getIMKit().getAppKey());
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putString("baichuan_appkey", "key-1");
        // Running onCreate again with the string key-1 in place must re-initialise the kit with
        // that key.
        app.onCreate();
        Object kit = BaichuanModule.getIMKit();
        assertEquals("key-1", BaichuanModule.getIMKit().getAppKey());
        metaData.remove("baichuan_appkey");
        // With the key removed, onCreate is expected to keep the existing kit, neither replacing
        // nor clearing it.
        app.onCreate();
        assertSame(kit, BaichuanModule.getIMKit());
    }

    @Test
    public void conversationListShowsTheCustomTitleBarAndSearch() {
        // The screen opens from the kit's own intent, so the UI class bound in BaichuanHelper
        // supplies the title bar and the search box.
        Activity screen = Robolectric.buildActivity(ConversationListActivity.class, BaichuanModule.getIMKit().getConversationActivityIntent()).setup().get();
        ViewGroup list = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        BorderRelativeLayout titleBar = (BorderRelativeLayout) list.getChildAt(0);
        assertEquals("最近联系人", ((TextView) titleBar.findViewById(R.id.title_txt)).getText().toString());
        assertTrue(list.getChildAt(1) instanceof EditText);
        TextView back = titleBar.findViewById(R.id.left_button);
        assertEquals(View.VISIBLE, back.getVisibility());
        assertEquals("返回", back.getText().toString());
        // Clicking the custom back button is expected to finish the screen.
        back.performClick();
        assertTrue(screen.isFinishing());
    }
}
