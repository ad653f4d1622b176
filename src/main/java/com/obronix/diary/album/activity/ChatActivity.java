/*
 * Lists the entries from ArticleModel.getData() in a vertical RecyclerView through ChatAdapter.
 * Tapping a row records that entry in selectedArticle and opens ArticleDetailActivity with it and
 * the value 2. The back button finishes the activity, and both banner frames go to loadBanner.
 */
package com.obronix.diary.album.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.adapter.ChatAdapter;
import com.obronix.diary.album.entity.ArticleModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import hduawoi.vbwir.bhwoqp.R;

public class ChatActivity extends AdActivity {
    @BindView(R.id.back)
    QMUIAlphaImageButton back;
    @BindView(R.id.list1)
    RecyclerView list1;
    private ChatAdapter adapter;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Set only by the item click, so it stays null until a row is tapped.
     */
    private ArticleModel selectedArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        back.setOnClickListener(view -> onBackClick(view));
        list1.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChatAdapter(ArticleModel.getData());
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // i is the tapped adapter position, and getItem returns the model shown in that
                // row.
                selectedArticle = adapter.getItem(i);
                ArticleDetailActivity.startWithArticle(mContext, selectedArticle, 2);
            }
        });
        // bannerView2 has no bound field here, so it is looked up by id at this point.
        loadBanner(bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClick(View view) {
        finish();
    }
}
