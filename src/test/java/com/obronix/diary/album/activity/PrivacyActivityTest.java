/*
 * Checks that PrivacyActivity, opened with the "type" extra set to 0 or 1, shows the matching
 * top-bar title, ends up loading the matching page bundled under android_asset, runs two
 * JavaScript calls once that page finishes, and closes from the back button. ScriptLog replaces
 * WebView.evaluateJavascript for the whole test class, so the scripts the activity would run are
 * collected in order in one static list that the test then compares.
 */
package com.obronix.diary.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.obronix.diary.album.TestSupport;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import hduawoi.vbwir.bhwoqp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrivacyActivityTest.ScriptLog.class)
public class PrivacyActivityTest {

    @Implements(WebView.class)
    public static class ScriptLog extends ShadowWebView {
        /**
         * Static because the shadow is created by Robolectric, not by the test; it is cleared
         * before each onPageFinished so only that page's calls are compared.
         */
        static final List<String> scripts = new ArrayList<>();

        @Implementation
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            // Records the script instead of running it, so the callback is never invoked.
            scripts.add(script);
        }
    }

    @Test
    public void unreachableServerFallsBackToTheBundledPage() throws Exception {
        String[][] pages = {{"隐私政策", "privacy_policy.html"}, {"用户协议", "user_agreement.html"}};
        for (int type = 0; type < 2; type++) {
            Activity activity = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type));
            assertEquals(pages[type][0], ((QMUITopBarLayout) activity.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
            WebView webView = activity.findViewById(R.id.webView);
            ShadowWebView shadow = shadowOf(webView);
            // The URL is set some time after launch, not during it, so this polls up to 500 times
            // with a 10 ms sleep and a main-looper idle each time, about 5 s, before the assertion
            // below fails on a null URL.
            for (int i = 0; i < 500 && shadow.getLastLoadedUrl() == null; i++) {
                Thread.sleep(10);
                TestSupport.idle();
            }
            assertEquals("file:///android_asset/" + pages[type][1], shadow.getLastLoadedUrl());
            ScriptLog.scripts.clear();
            // Called by hand because the shadow does not load or render pages, so no real
            // page-finished event ever arrives.
            shadow.getWebViewClient().onPageFinished(webView, shadow.getLastLoadedUrl());
            assertEquals(Arrays.asList("setCompany('示例科技有限公司')", "textModify('私密日记相册')"), ScriptLog.scripts);
            activity.findViewById(R.id.qmui_topbar_item_left_back).performClick();
            assertTrue(activity.isFinishing());
        }
    }
}
