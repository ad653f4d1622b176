/*
 * Shows either the privacy policy or the user agreement in a WebView. launch stores an int type in
 * the intent, and initView reads it back. initView then configures the WebView, sets the top bar
 * title and starts one of the two loaders. Each loader posts the same form request with a
 * different umengid. If the response code is 200, it loads a remote page built from the returned
 * path; otherwise, or on error, it loads a bundled HTML asset. After any page finishes loading,
 * the company and app names are injected through JavaScript.
 */
package com.obronix.diary.album.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.obronix.diary.album.base.BaseActivity;
import com.obronix.diary.album.entity.ChannelIdConfig;
import com.obronix.diary.album.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import hduawoi.vbwir.bhwoqp.R;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * Privacy policy and user agreement page
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * Assigned by PrivacyActivity_ViewBinding from the privacy_ui layout, so it is non-null once
     * initView runs.
     */
    @BindView(R.id.webView)
    WebView webView;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;


    /**
     * Load privacy policy by network request
     */
    private void loadPrivacyPolicy() {
        // On success both onNext and onComplete call hideLoading, so it runs twice for one
        // showLoading.
        showLoading("加载中...");
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        // The umengid value selects which document the server returns; loadUserAgreement sends a
        // different value to the same endpoint.
        request.add("umengid", "hduawoi.vbwir.bhwoqp");
        request.add("channelId", ChannelIdConfig.getValue());
        // RxLife.toMain delivers the callbacks on the main thread and ends the subscription with
        // the activity's lifecycle, so the WebView is only touched from the UI thread.
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        // A failed request falls back to the privacy page bundled in the assets.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onNext(PolicyInfoModel value) {
                        System.out.println("onNext: " + value);
                        hideLoading();
                        // Only a body code of 200 counts as success. For example, code 200 with a
                        // page URL of "a.html" loads the base URL followed by "a.html", while code
                        // 500 loads the bundled asset.
                        if (value.getCode() == 200) {
                            webView.loadUrl("https://pages.example/m/" + value.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // A single response ends with onNext followed by onComplete.
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });

    }

    /**
     * User agreement
     */
    private void loadUserAgreement() {
        showLoading("加载中...");
        // Same flow as loadPrivacyPolicy; only the umengid value and the fallback asset differ.
        RxHttpFormParam request = RxHttp.postForm("api/getPolicyInfo");
        request.add("umengid", "hduawoi.vbwir.bhwoqp.UserRule");
        request.add("channelId", ChannelIdConfig.getValue());
        request.asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DefaultObserver<PolicyInfoModel>() {
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                    }

                    @Override
                    public void onNext(PolicyInfoModel value) {
                        System.out.println("onNext: " + value);
                        hideLoading();
                        if (value.getCode() == 200) {
                            webView.loadUrl("https://pages.example/m/" + value.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }
                });

    }

    @Override
    protected int getLayoutId() {
        // The layout must contain the webView and topbar ids that the binding requires.
        return R.layout.privacy_ui;
    }

    /**
     * Start Privacy Activity, where type=0, display privacy policy; other value, display user agreement
     */
    public static void launch(Context context, int type) {
        // The type travels as an int extra that initView reads.
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        // A missing extra defaults to 0, which shows the privacy policy.
        int type = intent.getIntExtra("type", 0);

        WebSettings websettings = webView.getSettings();
        // JavaScript must be enabled because onPageFinished calls the page functions setCompany
        // and textModify.
        websettings.setJavaScriptEnabled(true);
        websettings.setDefaultTextEncodingName("UTF-8");
        //Override the method in which the web page is loaded
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //Call the page's js functions to fill in the company and app name
                String company = getString(R.string.companyname);//Get the strings.xml
                String appname = getString(org.litepal.R.string.app_name);
                // The names are spliced into a single-quoted JavaScript string literal, and the
                // returned values are ignored.
                webView.evaluateJavascript("setCompany('" + company + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
                webView.evaluateJavascript("textModify('" + appname + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        });

        // The title is set before loading starts; any nonzero type selects the user agreement.
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }

        // The back button only finishes this activity and does not cancel the request itself;
        // RxLife handles that when the activity is destroyed.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClicked);
    }

    /**
     * Back to stack, end the current Activity page
     */
    private void onBackClicked(View v) {
        // Pops this page and returns to whatever started it.
        finish();
    }
}
