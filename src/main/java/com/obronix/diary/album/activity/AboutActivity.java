/*
 * Shows a fixed about screen. initView gives the top bar a title and a back button that finishes
 * the activity, writes a fixed version label, and makes the id text view open IcpActivity when
 * tapped. It uses the bound view fields directly, so they must already be set when it runs.
 */
package com.obronix.diary.album.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.obronix.diary.album.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

public class AboutActivity extends BaseActivity {


    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @BindView(R.id.id)
    TextView id;



    private void onBackClick(View v) {
        finish();
    }



    /**
     * Opens the separate screen with the base class's context field, and passes no extras in the
     * intent.
     */
    private void openIcp(View v) {
        Intent intent = new Intent(context, IcpActivity.class);
        startActivity(intent);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {

        // Text size is passed through dp2px with the activity, so 20 is not a raw pixel count.
        topBar.setTitle("关于我们").setTextSize(QMUIDisplayHelper.dp2px(activity, 20));
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        version.setText("V1.0.2");
        id.setOnClickListener(this::openIcp);


    }




}
