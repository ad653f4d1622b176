/*
 * Countdown screen backed by the Matter table in LitePal. refreshCountDown fills the header from
 * the first stored row: its content, the absolute number of days to its target date, and the
 * formatted date. A two-column grid shows every row through MatterGridAdapter. onResume reloads
 * the rows and re-sorts the grid, so entries added on MatterAddActivity show up after returning.
 * The add button shows an ad first, and the add screen opens from onAdClosed. The menu either
 * deletes every row after confirmation or opens TypeListActivity.
 */
package com.obronix.diary.album.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.adapter.MatterGridAdapter;
import com.obronix.diary.album.util.MatterDateComparator;
import com.obronix.diary.album.util.DateUtils;
import com.obronix.diary.album.entity.Matter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import hduawoi.vbwir.bhwoqp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class CountDateActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.main_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private MatterGridAdapter matterAdapter;
    /**
     * Shared list for header, adapter and add screen; refreshCountDown replaces it with a fresh
     * query each time.
     */
    List<Matter> matters = new ArrayList<>();

    /**
     * An empty list is left as is. Otherwise the adapter takes the reloaded list, sorted in place,
     * so it shows rows added elsewhere in the new order on notify.
     */
    private void updateAdapter(MatterGridAdapter matterAdapter) {
        if (!matters.isEmpty()) {
            matterAdapter.setMatters(matters);
            // sortByDate sorts in place and returns the same list, so this assignment keeps the
            // reference unchanged.
            matters = sortByDate(matters);
        }
        matterAdapter.notifyDataSetChanged();
    }

    private void refreshCountDown() {
        matters = LitePal.findAll(Matter.class);
        if (matters.size()>0) {
            // The header uses the first row in query order, because refreshCountDown runs before
            // updateAdapter sorts.
            Matter matter = matters.get(0);
            title.setText(matter.getMatterContent());
            long cd = DateUtils.daysUntil(matter.getTargetDate());
            // Math.abs drops the sign, so a date 3 days ahead and one 3 days past both show 3.
            day.setText(Long.toString(Math.abs(cd)));
            Date targetDate = matter.getTargetDate();
            // EE prints the short weekday name in the default locale.
            SimpleDateFormat sf = new SimpleDateFormat("yyy-MM-dd日 EE");
            date.setText("目标日"+"：" + sf.format(targetDate));
        } else {
            title.setText("还未添加倒数日");
            day.setText("");
            date.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_count_date;
    }

    @Override
    protected void initView() {
        // Makes LitePal open or create its database before the first query.
        LitePal.getDatabase();
        matters = LitePal.findAll(Matter.class);

        refreshCountDown();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        matterAdapter = new MatterGridAdapter(matters);
        mRecyclerView.setAdapter(matterAdapter);
        // Called directly so the header and sorted grid are ready now; the system still calls
        // onResume when the activity comes to the front.
        onResume();

        topBar.setTitle("倒计时");
        loadBanner(bannerView,bannerView2);

        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        topBar.addRightImageButton(R.mipmap.add, R.id.qmui_topbar_item_left_back).setOnClickListener(view -> onAddClick(view));
        topBar.addRightImageButton(R.mipmap.right_dian, R.id.qmui_dialog_edit_right_icon).setOnClickListener(view -> onMoreClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        // The add screen opens from onAdClosed, so this tap only starts the ad.
        showAd();
    }
    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // The current list is passed along so the add screen sees the existing entries.
        MatterAddActivity.start(mContext, matters);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCountDown();
        updateAdapter(matterAdapter);
    }

    private void onMoreClick(View view) {
        showMoreDialog();
    }

    private void onDeleteConfirmed(QMUIDialog dialog, int index) {
        dialog.dismiss();
        // Removes every Matter row; the in-memory list is cleared too, and refreshCountDown then
        // loads the empty table and shows the no-entries text.
        LitePal.deleteAll(Matter.class);
        matters.clear();
        matterAdapter.notifyDataSetChanged();
        refreshCountDown();
    }
    private void onMoreOptionSelected(DialogInterface dialog, int which) {
        // which is the position in items: 0 is delete-all and 1 is view-all.
        if (which == 0) {
            showDeleteDialog();
        }
        else if (1 == which) {
            startActivity(new Intent(mContext, TypeListActivity.class));
        }
        // Dismisses the menu for either choice.
        dialog.dismiss();
    }
    private void showDeleteDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        builder.setMessage("确定要删除吗");
        builder.setTitle("Waring");
        // Cancel only closes the dialog, while confirm hands the dialog to onDeleteConfirmed,
        // which dismisses it itself.
        builder.addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("确认", (dialog, index) ->{
                    onDeleteConfirmed(dialog,index);
                })
                .show();
    }

    private void showMoreDialog() {
        final String[] items = new String[] {
                "删除所有倒数日",
                "查看所有倒数日"
        };
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(mContext);
        builder.addItems(items, (dialogInterface, which) -> onMoreOptionSelected(dialogInterface, which))
                .show();
    }

    private List<Matter> sortByDate(List<Matter> matters){
        // MatterDateComparator decides the order; the argument list is reordered in place.
        Collections.sort(matters,new MatterDateComparator());
        return matters;

    }
}
