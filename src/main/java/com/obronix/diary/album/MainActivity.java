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
import com.qmuiteam.qmui.g.f_2;
import com.qmuiteam.qmui.widget.QMUIViewPager;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.qmuiteam.qmui.widget.tab.c;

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

    private ArrayList<BaseFragment> fragments;
    private Map<Integer, View> views = new HashMap<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initContent() {
        // Fade transition applied on entry.
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // The pager must have its adapter before tabs.M links the tabs to it.
        initViewPager();
        initTabs();
        initBanner();
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        // Fragment order must match the order tabs are added with tabs.p below.
        fragments.add(new ImageFragment());
        fragments.add(new BottleFragment());
        fragments.add(new MineFragment());

        MainPagerAdapter pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Swiping is disabled, so pages change only through the tabs.
        viewPager.setSwipeable(false);
        tabs.M(viewPager, false);
    }

    private void initTabs() {
        c defaultBuilder = tabs.G();
        defaultBuilder.j(null, Typeface.DEFAULT_BOLD);
        defaultBuilder.g(1f);
        // One builder is reused for all tabs. Each tab sets its own icons and text before a(this)
        // builds it, so no value leaks from the previous tab.
        defaultBuilder.i(f_2.k(this, 12), f_2.k(this, 12));
        defaultBuilder.b(false);

        // Tab 1
        defaultBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab1_nor));
        defaultBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab1_sel));
        defaultBuilder.h("\u9996\u9875");
        defaultBuilder.b(false);
        defaultBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab1 = defaultBuilder.a(this);

        // Tab 2
        defaultBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab2_nor));
        defaultBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab2_sel));
        defaultBuilder.h("\u6f02\u6d41\u74f6");
        defaultBuilder.b(false);
        defaultBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab2 = defaultBuilder.a(this);

        // Tab 3
        defaultBuilder.e(ContextCompat.getDrawable(this, R.mipmap.tab3_nor));
        defaultBuilder.f(ContextCompat.getDrawable(this, R.mipmap.tab3_sel));
        defaultBuilder.h("\u6211\u7684");
        defaultBuilder.b(false);
        defaultBuilder.k(false);
        com.qmuiteam.qmui.widget.tab.a tab3 = defaultBuilder.a(this);

        tabs.p(tab1);
        tabs.p(tab2);
        tabs.p(tab3);

        // Called after all three tabs are added.
        tabs.A();
    }

    private void initBanner() {
        // With ads disabled, no ad is loaded and no banner is shown.
        if (AdConfig.adDisabled) return;

        // Style 2 loads through AdManager with auto-show off before the banner is requested.
        if (AdConfig.adStyle == 2) {
            AdManager adManager = AdManager.getInstance();
            adManager.load(this);
            adManager.setAutoShow(false);
        }
        showBanner(bannerView);
    }

    private class MainPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> pages;

        public MainPagerAdapter(@NonNull FragmentManager fm, List<BaseFragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the same instances held in the list, not new fragments.
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

    }

}
