/*
 * Splash entry screen that fetches ad settings from a server, writes them into static AdConfig and
 * AdActivity fields, then either shows a splash ad or moves straight on to MainActivity. initView
 * picks one of two config requests. Each parses its response and calls showMain, which waits 500
 * ms and calls initAdSdk. initAdSdk starts analytics and the ad SDK, then loads the splash ad when
 * AdConfig.loadSplash is set. A closed-ad config, SDK init failure, ad load or render failure and
 * the ad's close all end in goToMain.
 */
package com.obronix.diary.album.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.obronix.diary.album.MainActivity;
import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.ad.AdConfig;
import com.obronix.diary.album.ad.ScreenUtils;
import com.obronix.diary.album.ad.TTAdManagerHolder;
import com.obronix.diary.album.base.BaseActivity;
import com.obronix.diary.album.entity.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.observers.DefaultObserver;

import hduawoi.vbwir.bhwoqp.R;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import java.util.Map;

public class LauncherActivity extends BaseActivity {
    /**
     * Shared by both config requests and never reset, so whichever request runs gets at most three
     * attempts in total.
     */
    private int retryCount = 1; //重试次数

    /**
     * Filled by LauncherActivity_ViewBinding and used as the host view for the splash ad.
     */
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initView() {
        //启动页被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        // Resets the static ad timing fields shared with AdActivity, so ad pacing starts fresh on
        // each cold launch.
        AdActivity.lastAdTime = 0;
        AdActivity.lastCheckTime = 0;
        AdActivity.isFirstStart = true;
        // An app id of "1" or an empty splash code id selects the request keyed by package;
        // otherwise the configured app id is used as the key.
        if ("1".equals(AdConfig.getAppId()) || TextUtils.isEmpty(AdConfig.getSplashCodeId())) { //用包名获取广告信息
            requestAdConfigByKey();
        } else { //用appid获取广告信息
            Log.i("广告TAG", "开始InitAdConfig");
            requestAdConfigByAppId();
        }
    }

    /**
     * Used as the single exit: it starts MainActivity, drops any splash ad views and closes this
     * screen.
     */
    private void goToMain() {
        Log.d("广告TAG", "goToMainActivity-:");
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations makes every finish of this screen switch instantly, the
        // early exit in initView included.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so analytics can time the session for this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content view is set, so both window calls
        // come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置全屏
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        super.onCreate(savedInstanceState);
    }

    //用appid获取广告配置
    private void requestAdConfigByAppId() {
        MobclickAgent.onEvent(this, "hou_tai", "Appid" + AdConfig.getAppId());
        RxHttpFormParam postManager = RxHttp.postForm("api/queryConfigByKey");
        postManager.add("key", AdConfig.getAppId());
        // The response is delivered on the main thread and tied to this activity's lifecycle.
        postManager.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AdConfigModel adConfigModel) {
                Log.i("广告TAG", "http--" + adConfigModel.toString());
                // Settings are parsed only for code 200; any other code only updates adClosed from
                // closeAd.
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> map = adConfigModel.getObj();
                    if (map != null) {
                        // A "0" status together with a channel entry equal to a fixed string,
                        // ignoring case, turns ads off; this check exists only on the app-id path.
                        if ("0".equals(map.get("status")) &&
                                "1.0.2".equalsIgnoreCase(map.get(getString(R.string.channel)))) {
                            AdConfig.adClosed = true;
                        }
                        if (adConfigModel.getCloseAd() == 1) {
                            AdConfig.adClosed = true;
                        }
                        // vacation supplies the default mode, and an "adMode" entry of "1" to "5"
                        // overrides it; any other value keeps vacation.
                        AdConfig.adMode = adConfigModel.getVacation();
                        String adMode = map.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }
                        String adDelay = map.get("adDelay"); //单位为分钟
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                // The value is given in minutes, e.g. "5" becomes 300000 ms; text
                                // that is not a number leaves the previous adDelay unchanged.
                                AdActivity.adDelay = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        // The splash ad is loaded when the "zol" entry is empty and adMode is not
                        // 3, or whenever AdConfig.isCsjOpen() returns false.
                        if ((TextUtils.isEmpty(map.get("zol")) && AdConfig.adMode != 3) || !AdConfig.isCsjOpen()) {
                            AdConfig.loadSplash = true;
                        } else {
                            AdConfig.loadSplash = false;
                        }
                    } else {
                        // Without a map, adClosed is assigned in both directions here, unlike the
                        // map branch, which only ever sets it to true.
                        AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                }
                showMain();
            }

            @Override
            public void onError(Throwable throwable) {
                // Trace with retryCount starting at 1: the first error raises it to 2 and retries,
                // the second raises it to 3 and retries, and the third continues with showMain
                // using whatever AdConfig already holds.
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount++;
                    requestAdConfigByAppId();
                }
            }
        });
    }

    //显示首页
    private void showMain() {
        Log.i("广告TAG", "showMain--" + AdConfig.adClosed);
        // Without a splash code id no splash ad can be requested, so ads are treated as closed.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adClosed = true;
        }
        // The Handler uses the current thread's looper, the main thread here, so initAdSdk runs
        // there 500 ms later.
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    //初始化穿山甲的广告配置
    private void initAdSdk() {
        if (AdConfig.adClosed) {
            goToMain();
        } else {
            // Analytics is initialized only on this branch, so a closed-ad config skips it in this
            // class.
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            TTAdManagerHolder.init(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.i("广告TAG", "初始化成功");
                    // The SDK callback may arrive off the main thread, which is why goToMain is
                    // wrapped in runOnUiThread.
                    if (AdConfig.loadSplash) { //需要启动广告
                        loadSplashAd();
                    } else {
                        runOnUiThread(() -> goToMain());
                    }
                }

                @Override
                public void fail(int code, String message) {
                    Log.i("广告TAG", "初始化失败");
                    // Marks ads closed so later code treats this run as ad-free.
                    AdConfig.adClosed = true;
                    runOnUiThread(() -> goToMain());
                }
            });
        }
    }

    private void initUmeng() {
        UMConfigure.init(this, AdConfig.umengKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        MobclickAgent.onEvent(this, "start_app");
    }

    //请求穿山甲启动页广告
    private void loadSplashAd() {
        // Does nothing unless the ad SDK reports that it is initialized.
        if (!TTAdManagerHolder.isInitialized()) {
            return;
        }
        Log.i("广告TAG", "开始加载广告" + AdConfig.getSplashCodeId());
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int mScreenWidth = ScreenUtils.getScreenWidth(this);
        int mScreenHeight = ScreenUtils.getScreenHeight(this);
        float expressW = ScreenUtils.getScreenWidthDp(this);
        // The express view size is in dp, from getScreenWidthDp and a px2dp conversion of the
        // height, while the image size stays in raw pixels.
        float expressH = ScreenUtils.px2dp(this, mScreenHeight);

        Log.d("广告TAG", "loadSplashAd--" + expressW + "--" + expressH + "--" + mScreenWidth + "--" + mScreenHeight);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressW, expressH)
                .setImageAcceptedSize(mScreenWidth, mScreenHeight)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        // The logged sizes are width * height, of the express view and of the image.
        MobclickAgent.onEvent(this, "start_load_splash", "广告位:" + AdConfig.getSplashCodeId() + "_模块渲染尺寸：" + expressW + "*" + expressH + "-Image尺寸" + mScreenWidth + "*" + mScreenHeight);
        TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(this);
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                // Loading only logs the interaction type; the ad is shown once rendering succeeds.
                MobclickAgent.onEvent(LauncherActivity.this, "splash_load_success", "交互类型：" + csjSplashAd.getInteractionType());
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The container is made visible before the splash view is added to it.
                mSplashContainer.setVisibility(View.VISIBLE);
                //把SplashView 添加到ViewGroup中
                csjSplashAd.showSplashView(mSplashContainer);
                //监听广告
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjAdView) {
                        MobclickAgent.onEvent(LauncherActivity.this, "render_success");
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjAdView) {
                        MobclickAgent.onEvent(LauncherActivity.this, "render_click");
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjAdView, int type) {
                        MobclickAgent.onEvent(LauncherActivity.this, "render_close", "关闭类型:" + type);
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                MobclickAgent.onEvent(LauncherActivity.this, "splash_load_fail", AdConfig.getSplashCodeId() + "-" + csjAdError.getMsg());
                Log.d("广告TAG", "onSplashLoadFail--" + csjAdError.getCode() + "--" + csjAdError.getMsg());
                // A failed load skips the ad and goes on to MainActivity.
                goToMain();
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                MobclickAgent.onEvent(LauncherActivity.this, "render_fail", csjAdError.getCode() + ":" + csjAdError.getMsg());
                Log.d("广告TAG", "csjAdError-:" + csjAdError.getCode() + "---" + csjAdError.getMsg());
                // A failed render also goes on to MainActivity, so the launcher does not stay on
                // screen.
                goToMain();
            }
        }, 5000);
    }

    //用包名获取广告配置
    private void requestAdConfigByKey() {
        RxHttpFormParam postManager = RxHttp.postForm("api/queryConfigByKey");
        // Sends a fixed key string instead of AdConfig.getAppId().
        postManager.add("key", "hduawoi.vbwir.bhwoqp");
        postManager.asClass(AdConfigModel.class).to(RxLife.toMain(this)).subscribe(new DefaultObserver<AdConfigModel>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(AdConfigModel adConfigModel) {
                if (adConfigModel.getCode() == 200) {
                    Map<String, String> map = adConfigModel.getObj();
                    if (map != null) {
                        // Stores the app name and the per-store entries from the map; unlike the
                        // app-id path, no status or channel check can close ads here.
                        AdConfig.setAppName(map.get("appName"));
                        AdConfig.setHuawei(map.get("huawei"));
                        AdConfig.setVivo(map.get("vivo"));
                        AdConfig.setXiaomi(map.get("xiaomi"));
                        AdConfig.setOppo(map.get("oppo"));
                        AdConfig.setThree(map.get("three"));

                        if (adConfigModel.getCloseAd() == 1) {
                            AdConfig.adClosed = true;
                        }
                        // The same mode, delay and splash rules as in requestAdConfigByAppId apply
                        // from here on.
                        AdConfig.adMode = adConfigModel.getVacation();
                        String adMode = map.get("adMode");
                        if ("1".equals(adMode)) {
                            AdConfig.adMode = 1;
                        } else if ("2".equals(adMode)) {
                            AdConfig.adMode = 2;
                        } else if ("3".equals(adMode)) {
                            AdConfig.adMode = 3;
                        } else if ("4".equals(adMode)) {
                            AdConfig.adMode = 4;
                        } else if ("5".equals(adMode)) {
                            AdConfig.adMode = 5;
                        }
                        String adDelay = map.get("adDelay"); //单位为分钟
                        if (!TextUtils.isEmpty(adDelay)) {
                            try {
                                AdActivity.adDelay = Integer.parseInt(adDelay) * 60 * 1000;
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        if ((TextUtils.isEmpty(map.get("zol")) && AdConfig.adMode != 3) || !AdConfig.isCsjOpen()) {
                            AdConfig.loadSplash = true;
                        } else {
                            AdConfig.loadSplash = false;
                        }
                    } else {
                        AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                    }
                } else {
                    AdConfig.adClosed = adConfigModel.getCloseAd() == 1;
                }
                showMain();
            }

            @Override
            public void onError(Throwable throwable) {
                // Shares retryCount with requestAdConfigByAppId.
                if (retryCount > 2) {
                    showMain();
                } else {
                    retryCount++;
                    requestAdConfigByKey();
                }
            }
        });
    }
}
