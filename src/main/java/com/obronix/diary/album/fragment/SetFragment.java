/*
 * Runs the settings screen: it shows an icon for whether personalized ads are on, fills a feed
 * container through loadFeedAd, and sends taps on five rows to one handler. The handler either
 * flips the personalized-ad flag held by AdConfig, keeping the icon in step with it, or opens
 * another screen. The fields and the click routing are wired by SetFragment_ViewBinding, so they
 * are usable only after binding has run.
 */
package com.obronix.diary.album.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obronix.diary.album.activity.AboutActivity;
import com.obronix.diary.album.activity.FeedbackActivity;
import com.obronix.diary.album.activity.PrivacyActivity;
import com.obronix.diary.album.ad.AdConfig;
import com.obronix.diary.album.ad.AdFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

/**
 * 设置页面
 */
public class SetFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    /**
     * Its image mirrors AdConfig.isPersonalizedAdEnabled(): the open image when enabled, the
     * closed image otherwise.
     */
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initView() {
        // Sets the icon from the stored flag each time the view is built, so it matches a value
        // changed on an earlier visit.
        qibPersonalizedAd.setImageResource(AdConfig.isPersonalizedAdEnabled() ? R.mipmap.set_personalized_open : R.mipmap.set_personalized_closed);
        loadFeedAd(flFeed);
    }

    /**
     * Each of these five ids must have a matching case below; any other id reaches default and
     * does nothing.
     */
    @OnClick({R.id.qib_advice, R.id.qib_personalized_ad, R.id.qib_about, R.id.qib_private, R.id.qib_user})
    public void viewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.qib_advice:   //意见反馈
                intent = new Intent(mActivity, FeedbackActivity.class);
                break;
            case R.id.qib_personalized_ad:  // 个性化广告
                // Reads the current flag and writes its opposite, so each tap flips it: enabled
                // becomes disabled with the closed icon and an "off" toast, and the reverse.
                if (AdConfig.isPersonalizedAdEnabled()) {
                    qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_closed);
                    AdConfig.setPersonalizedAdEnabled(false);
                    Toast.makeText(mActivity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_open);
                    AdConfig.setPersonalizedAdEnabled(true);
                    Toast.makeText(mActivity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                // Returns instead of breaking because no screen is opened, and intent is never
                // assigned on this path.
                return;
            case R.id.qib_about:    //关于页面
                intent = new Intent(mActivity, AboutActivity.class);
                break;
            case R.id.qib_private:  //隐私政策
                // Privacy policy and user agreement share one screen, chosen by the second
                // argument (0 here, 1 for the agreement).
                PrivacyActivity.launch(mActivity, 0);
                return;
            case R.id.qib_user:     //用户协议
                PrivacyActivity.launch(mActivity, 1);
                return;
            // Returning here means every path that reaches startActivity below has assigned
            // intent.
            default:
                return;
        }
        // Only the feedback and about rows get here.
        startActivity(intent);
    }
}
