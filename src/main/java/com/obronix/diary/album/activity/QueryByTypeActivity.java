/*
 * Takes the TypeBean from the "type" extra and puts its name in the top bar. It lists, in a
 * vertical RecyclerView, every Matter whose typeId equals that type's id. The query runs only in
 * initView, so rows saved later show up only when the screen is opened again.
 */
package com.obronix.diary.album.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.adapter.MatterLinearAdapter;
import com.obronix.diary.album.entity.Matter;
import com.obronix.diary.album.entity.TypeBean;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

import org.litepal.LitePal;

/**
 * Lists the countdowns of the type passed as the "type" extra.
 */
public class QueryByTypeActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_query_by_type;
    }

    @Override
    protected void initView() {
        TypeBean type = (TypeBean) getIntent().getSerializableExtra("type");
        QMUITopBarLayout topBar = findViewById(R.id.topbar_query_type);
        topBar.setTitle(type.getName());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        RecyclerView rv = findViewById(R.id.rv_query_type);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // LitePal binds where-arguments as strings, so the id is concatenated with an empty
        // string.
        rv.setAdapter(new MatterLinearAdapter(LitePal.where("typeId=?", type.getId() + "").find(Matter.class)));
    }
}
