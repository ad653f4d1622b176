/*
 * Shows one countdown, read back from the "matter" extra: its text, the number of days between
 * today and its target, and the target date. DateUtils.daysUntil gives a signed count. A negative
 * count selects the passed label and the expired colour; zero or more selects the remaining label
 * and the future colour. The number shown is the absolute value of the count.
 */
package com.obronix.diary.album.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.entity.Matter;
import com.obronix.diary.album.util.DateUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * One countdown: its text, the days left (还有) or passed (已经过了) and its target date.
 */
public class MatterDetailActivity extends AdActivity {

    /**
     * Only the matter goes into the intent, under the same "matter" key that initView reads.
     */
    public static void start(Context context, Matter matter, List<Matter> matters, int position) {
        context.startActivity(new Intent(context, MatterDetailActivity.class).putExtra("matter", matter));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_detail;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar_matter_detail);
        topBar.setTitle("倒数日详情");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        Matter matter = (Matter) getIntent().getSerializableExtra("matter");
        // Example: a target three days ahead gives 3 and shows 还有 3. A target three days back
        // gives -3 and shows 已经过了 3. A count of zero counts as not yet passed.
        long days = DateUtils.daysUntil(matter.getTargetDate());
        ((TextView) findViewById(R.id.tv_detail_content)).setText(matter.getMatterContent());
        ((TextView) findViewById(R.id.tv_detail_state)).setText(days < 0 ? "已经过了" : "还有");
        ((TextView) findViewById(R.id.tv_detail_days)).setText(Long.toString(Math.abs(days)));
        ((TextView) findViewById(R.id.tv_detail_date)).setText("目标日：" + new SimpleDateFormat("yyyy-MM-dd").format(matter.getTargetDate()));
        findViewById(R.id.ll_detail_header).setBackgroundColor(ContextCompat.getColor(this, days < 0 ? R.color.expired : R.color.future));
    }
}
