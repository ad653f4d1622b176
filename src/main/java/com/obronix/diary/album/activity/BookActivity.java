/*
 * Lists part of the BookRepository data in a two-column grid. Tapping an item opens
 * ArticleDetailActivity in DataModel mode (type 1). The repository list is read when the activity
 * object is constructed, and initView shows only its slice from index 60 up to 120, not including
 * 120.
 */
package com.obronix.diary.album.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.adapter.BookAdapter;
import com.obronix.diary.album.calendar.BookRepository;
import com.obronix.diary.album.decoration.GridSpaceItemDecoration;
import com.obronix.diary.album.entity.DataModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

public class BookActivity extends AdActivity {
    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.back)
    QMUIAlphaImageButton back;
    private BookAdapter adapter;
    private DataModel selectedData;
    /**
     * Filled by a field initializer, so it is read before initView runs.
     */
    private List<DataModel> dataList = BookRepository.getAll();

    private void onBackClick(View v) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
        // The tapped adapter item is kept in selectedData and passed to the detail screen with
        // type 1.
        selectedData = adapter.getItem(position);
        ArticleDetailActivity.startWithData(context, selectedData, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book;
    }

    @Override
    protected void initView() {
        back.setOnClickListener(this::onBackClick);
        list1.setLayoutManager(new GridLayoutManager(activity, 2));
        // Both spacing values for the two-column grid are given in dp and converted to pixels.
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(activity, 7), QMUIDisplayHelper.dp2px(activity, 9)));
        // subList yields entries 60 to 119, which is 60 items. The list must hold at least 120
        // entries, or subList throws IndexOutOfBoundsException.
        adapter = new BookAdapter(dataList.subList(60, 120));
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);

        loadBanner(bannerView, bannerView2);
    }

}
