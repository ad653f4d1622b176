/*
 * Feeds a pager a fixed set of BaseFragment pages with optional tab titles. Null lists become
 * empty, so the count is the fragment list size, and titles are used only when they match the
 * fragments one to one.
 */
package com.obronix.diary.album.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obronix.diary.album.base.BaseFragment;

import java.util.ArrayList;

public class FragmentAdapter extends FragmentPagerAdapter {
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    public FragmentAdapter(@NonNull FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        if (fragments == null) {
            this.fragments = new ArrayList<>();
        }
        this.titles = titles;
        if (titles == null) {
            this.titles = new ArrayList<>();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // With three fragments and two titles the sizes differ, so every page falls back to the
        // superclass title rather than a partial set.
        if(titles.size() == fragments.size()){
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }
}
