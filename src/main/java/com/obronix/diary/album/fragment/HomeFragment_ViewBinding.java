/*
 * Assigns HomeFragment's five bound views by id from its inflated layout. Each lookup throws if
 * the id is missing or the view has another type.
 */
package com.obronix.diary.album.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

public class HomeFragment_ViewBinding implements Unbinder {
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment homeFragment, View view) {
        homeFragment.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        homeFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.main_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        homeFragment.title = Utils.findRequiredViewAsType(view, androidx.media.R.id.title, "field 'title'", TextView.class);
        homeFragment.day = Utils.findRequiredViewAsType(view, R.id.day, "field 'day'", TextView.class);
        homeFragment.date = Utils.findRequiredViewAsType(view, R.id.date, "field 'date'", TextView.class);
    }

    /**
     * unbind has an empty body, so the fragment's view fields stay set after it is called.
     */
    @Override
    public void unbind() {
    }
}
