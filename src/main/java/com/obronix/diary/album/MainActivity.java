/*
 * Main screen, an AdActivity that inflates the layout named by getLayoutId. In initView it fills a
 * non-swipeable pager with three fragments, builds the tab segment that switches between them, and
 * loads a banner ad unless ads are disabled. The BindView fields are assigned by
 * MainActivity_ViewBinding. Pages and tabs are matched only by position, so the fragment list and
 * the addTab calls must keep the same order.
 */
package com.obronix.diary.album;

import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.ad.AdConfig;
import com.obronix.diary.album.ad.AdManager;
import com.obronix.diary.album.base.BaseFragment;
import com.obronix.diary.album.fragment.BottleFragment;
import com.obronix.diary.album.fragment.ImageFragment;
import com.obronix.diary.album.fragment.MineFragment;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.QMUITabBuilder;

import hduawoi.vbwir.bhwoqp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends AdActivity {
    @BindView(R.id.pager)
    QMUIViewPager viewPager;
    @BindView(R.id.tabs)
    QMUITabSegment tabs;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    /**
     * Built in initViewPager and passed to the adapter, which returns these same instances from
     * getItem.
     */
    private ArrayList<BaseFragment> fragments;
    private Map<Integer, View> views = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Uses fade animations for the pending screen transition.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // The pager must have its adapter before setupWithViewPager links the tabs to it.
        initViewPager();
        initTabs();
        initBanner();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Fragment order must match the order tabs are added with addTab below.
        fragments.add(new ImageFragment());
        fragments.add(new BottleFragment());
        fragments.add(new MineFragment());

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is off, so only tab taps change the page.
        viewPager.setSwipeable(false);
        // The false argument keeps the segment from making tabs out of adapter titles, which this
        // adapter does not supply, so the tabs added in initTabs are the ones shown.
        tabs.setupWithViewPager(viewPager, false);
    }

    private void initTabs() {
        QMUITabBuilder defaultBuilder = tabs.tabBuilder();
        defaultBuilder.setTypeface(null, Typeface.DEFAULT_BOLD);
        // Scale 1 keeps selected icons the same size as normal ones. Text is 12 sp in both states,
        // converted to pixels.
        defaultBuilder.setSelectedIconScale(1f);
        // One builder is reused for all tabs. Each tab sets its own icons and text before build(this)
        // builds it, so no value leaks from the previous tab.
        defaultBuilder.setTextSize(QMUIDisplayHelper.sp2px(this, 12), QMUIDisplayHelper.sp2px(this, 12));
        defaultBuilder.setDynamicChangeIconColor(false);

        // Tab 1
        defaultBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        defaultBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        defaultBuilder.setText("\u9996\u9875");
        defaultBuilder.setDynamicChangeIconColor(false);
        defaultBuilder.skinChangeWithTintColor(false);
        com.qmuiteam.qmui.widget.tab.QMUITab tab1 = defaultBuilder.build(this);

        // Tab 2
        defaultBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        defaultBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        defaultBuilder.setText("\u6f02\u6d41\u74f6");
        defaultBuilder.setDynamicChangeIconColor(false);
        defaultBuilder.skinChangeWithTintColor(false);
        com.qmuiteam.qmui.widget.tab.QMUITab tab2 = defaultBuilder.build(this);

        // Tab 3
        defaultBuilder.setNormalDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        defaultBuilder.setSelectedDrawable(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        defaultBuilder.setText("\u6211\u7684");
        defaultBuilder.setDynamicChangeIconColor(false);
        defaultBuilder.skinChangeWithTintColor(false);
        com.qmuiteam.qmui.widget.tab.QMUITab tab3 = defaultBuilder.build(this);

        // Added in the same order as the fragments list, so tab i selects page i.
        tabs.addTab(tab1);
        tabs.addTab(tab2);
        tabs.addTab(tab3);

        // Refreshes the segment after the tabs have been added.
        tabs.notifyDataChanged();
    }

    private void initBanner() {
        // With ads disabled nothing is loaded and bannerView stays as inflated.
        if (AdConfig.adDisabled) return;

        // Ad style 2 also starts a load through the AdManager singleton with setAutoShow(false).
        // The banner is loaded for every style.
        if (AdConfig.adStyle == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.load(this);
            adManager.setAutoShow(false);
        }
        loadBanner(bannerView, null);
    }

    /**
     * Serves the prebuilt fragments by position, and its count is the list size, three here.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> pages;

        public MainPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the existing instance from the list instead of creating a new fragment.
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

    }

}
