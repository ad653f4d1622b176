/*
 * Shows every stored TypeBean row in a vertical list under a top bar and two banner slots. A tap
 * opens QueryByTypeActivity with the chosen TypeBean as the "type" extra. setupList builds a new
 * adapter from a fresh findAll query in initView and again on each onResume, so the list reflects
 * type rows changed elsewhere.
 */
package com.obronix.diary.album.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.adapter.TypeListAdapter;
import com.obronix.diary.album.entity.TypeBean;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

import org.litepal.LitePal;

public class TypeListActivity extends AdActivity {

    @BindView(R.id.rv_type)
    RecyclerView rvType;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_list;
    }

    @Override
    protected void initView() {
        topBar.setTitle("倒数本");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // Both banner frames are handed to the ad base class to fill.
        loadBanner(bannerView, bannerView2);

        setupList();
    }

    private void setupList() {
        rvType.setLayoutManager(new LinearLayoutManager(this));
        TypeListAdapter adapter = new TypeListAdapter();
        adapter.setTypes(findTypes());
        rvType.setAdapter(adapter);

        // The click listener is attached after the adapter is set on the list, and it is replaced
        // whenever setupList runs again.
        adapter.setListener(new TypeListAdapter.TypeListClickListener() {
            @Override
            public void onTypeClick(int position) {
                // The type is taken by position from a fresh query rather than from the adapter,
                // so it depends on findAll returning rows in the same order as when the list was
                // built.
                TypeBean type = findTypes().get(position);
                Intent intent = new Intent(TypeListActivity.this, QueryByTypeActivity.class);
                intent.putExtra("type", type);
                startActivity(intent);
            }

            // Long presses are accepted but do nothing.
            @Override
            public void onTypeLongClick(int position) {

            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    public List<TypeBean> findTypes() {
        // Returns all TypeBean rows with no filter or ordering.
        return LitePal.findAll(TypeBean.class);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilds the list with a new adapter each time the screen comes back into view.
        setupList();
    }
}
