package com.obronix.diary.album.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * A WebView with a thin progress bar along its top, fed by the page's load progress.
 */
public class ProgressWebView extends WebView {
    private final ProgressBar progressBar;
    private WebChromeClient chromeClient;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebView lays out its children as an AbsoluteLayout, so these params place the bar 8 px
        // high at the top-left, spanning the width.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8, 0, 0));
        addView(progressBar);
        // This calls super because the override below only stores the client and never installs
        // it.
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? VISIBLE : GONE);
                // Only onProgressChanged reaches the caller's client. Its other callbacks are not
                // called.
                if (chromeClient != null) {
                    chromeClient.onProgressChanged(view, newProgress);
                }
            }
        });
    }

    /**
     * The given client gets the progress too; the bar keeps its own.
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        // May be null. The bar keeps working without a client.
        chromeClient = client;
    }
}
