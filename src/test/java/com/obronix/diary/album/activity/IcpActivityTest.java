/*
 * Tests the ICP page. It must load the URL from the icp_url resource, and it must show a progress
 * bar at the WebView's first child while loading and hide it at 100. Its back button first walks
 * the WebView history and closes the page once no history is left.
 */
package com.obronix.diary.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obronix.diary.album.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import hduawoi.vbwir.bhwoqp.R;

@RunWith(RobolectricTestRunner.class)
public class IcpActivityTest {

    @Test
    public void loadsTheIcpUrlWithProgressAndBackWalksHistoryThenCloses() throws Exception {
        Activity activity = TestSupport.launch(new Intent(RuntimeEnvironment.getApplication(), IcpActivity.class));
        WebView webView = activity.findViewById(R.id.webView);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(activity.getString(R.string.icp_url), shadow.getLastLoadedUrl());

        // The progress bar is added as the WebView's first child.
        ProgressBar bar = (ProgressBar) webView.getChildAt(0);
        // Progress under 100 is shown on the bar; 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());

        // Two history entries allow exactly one goBack.
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
        shadow.pushEntryToHistory("next");
        View back = activity.findViewById(R.id.top_bar_right_image);
        back.performClick();
        assertEquals(1, shadow.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        // With the history walked back, the next click closes the page.
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
