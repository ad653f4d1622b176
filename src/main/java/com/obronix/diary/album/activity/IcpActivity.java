/*
 * Shows a web page in a ProgressWebView, with its address taken from the icp_url string resource
 * and a fixed title in the top bar. initWebSettings runs before loadUrl so the settings apply to
 * the first load: JavaScript on, no HTTP cache, DOM storage on, zoom on and a wide viewport. The
 * back button and navigateBack first step back through the page's history, and the activity
 * finishes only when none is left.
 */
package com.obronix.diary.album.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.obronix.diary.album.App;
import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

public class IcpActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.webView)
    ProgressWebView webView;

    /**
     * Taken from webView in initView; initWebSettings needs it set first.
     */
    private WebSettings webSettings;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_icp;
    }

    @Override
    protected void initView() {
        topBar.addLeftImageButton(R.mipmap.set_back_black, R.id.top_bar_right_image).setOnClickListener(view -> onBackClick(view));
        // enableSlowWholeDocumentDraw exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        topBar.setTitle("ICP/IP地址/域名信息备案管理系统").setTextColor(Color.BLACK);
        webSettings = webView.getSettings();
        initWebSettings();
        webView.setWebChromeClient(new WebChromeClient());
        // The string comes from the App instance's resources.
        webView.loadUrl(App.getInstance().getString(R.string.icp_url));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {
        // Used only for pages that declare no charset.
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Replaces the whole user agent with this literal and drops the default one.
        webSettings.setUserAgentString("User-Agent:Android");
        webSettings.setJavaScriptEnabled(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //关闭webview中缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //支持DOM storage API
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        //支持AppCache.
        webSettings.setAppCacheEnabled(true);
        //设置文件可读取
        webSettings.setAllowFileAccess(true);
        //设置可以储存密码
        webSettings.setSavePassword(true);

        //设置缩放
        webSettings.setSupportZoom(true);
        //可调整缩放大小
        webSettings.setBuiltInZoomControls(true);
        //内容自适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //适应屏幕宽度
        webSettings.setUseWideViewPort(true);
    }

    private void onBackClick(View view) {
        navigateBack();
    }

    @Override
    protected void navigateBack() {
        super.navigateBack();
        // canGoBack is true only when there is an earlier page, so the first press on a deep page
        // goes back instead of closing.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
