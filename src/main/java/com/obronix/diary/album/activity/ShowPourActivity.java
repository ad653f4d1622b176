/*
 * Lists the saved records whose type column is 1 in a vertical list, highest id first, and shows
 * an ad before opening AddPourActivity. The add button sets pendingAction and a list tap sets
 * selectedLog, and each then calls showAd. When the ad closes, onAdClosed uses whichever is set to
 * start the add or edit screen, and then resets both. Deletion asks for confirmation, removes the
 * row by id and reloads. onResume reloads from the database, so the list reflects edits made on
 * the other screen.
 */
package com.obronix.diary.album.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.adapter.PourAdapter;
import com.obronix.diary.album.entity.LogModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

import org.litepal.LitePal;

public class ShowPourActivity extends AdActivity {

    //顶部返回
    @BindView(R.id.back)
    QMUIAlphaImageButton back;

    //添加
    @BindView(R.id.add)
    QMUIAlphaImageButton add;

    //列表
    @BindView(R.id.list1)
    RecyclerView list1;

    private PourAdapter adapter;

    /**
     * Most recent query result, replaced on each reload before being passed to the adapter.
     */
    public List<LogModel> logs;

    /**
     * 1 while an add is waiting for the ad to close; onAdClosed puts it back to -1.
     */
    private int pendingAction = -1; // 1 add
    /**
     * Entry chosen for editing; stays set until onAdClosed opens it and clears it.
     */
    private LogModel selectedLog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_pour;
    }

    @Override
    protected void initView() {
        back.setOnClickListener(this::onBackClick);
        // The filter "type=?" with "1" keeps only this screen's records, ordered by descending id.
        logs = LitePal.order("id desc").where("type=?","1").find(LogModel.class);
        add.setOnClickListener(this::onAddClick);

        // A single vertical column, unlike the two-column grid of the type 2 screen.
        list1.setLayoutManager(new LinearLayoutManager(mContext));

        adapter = new PourAdapter();
        adapter.addData(logs);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // Taps on the delete view inside an item go to onDeleteClick rather than to the item click
        // listener.
        adapter.addChildClickViewIds(R.id.delete);
        adapter.setOnItemChildClickListener(this::onDeleteClick);

        adapter.setEmptyView(R.layout.empty_view);

    }

    @Override
    protected void onAdClosed() {
        // The navigation is posted to the list's queue, so it runs on the UI thread after the
        // ad-close callback returns.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // An add takes precedence over a selected entry; a new entry is opened with extra
                // "type" 0, and an existing one through AddPourActivity.start with 1.
                if (pendingAction == 1) {
                    Intent intent = new Intent(mContext, AddPourActivity.class);
                    intent.putExtra("type",0);
                    startActivity(intent);
                } else if (selectedLog != null) {
                    AddPourActivity.start(mActivity, selectedLog, 1);
                }
                // Reset after either branch, so the next ad close does nothing unless another
                // click sets a field.
                selectedLog = null;
                pendingAction = -1;
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        pendingAction = 1;
        showAd();

    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Remembered until the ad closes; onAdClosed then opens it.
        selectedLog = this.adapter.getItem(position);
        showAd();
    }

    private void onDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        builder.setTitle("提示信息：")
                .setMessage("确定要删除该条倾诉吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The entry's id is read from the adapter at the tapped position; the full
                        // reload after it keeps the list in step with the table.
                        LitePal.delete(LogModel.class, ShowPourActivity.this.adapter.getItem(position).getId());
                        logs = LitePal.order("id desc").where("type=?","1").find(LogModel.class);
                        ShowPourActivity.this.adapter.setNewInstance(logs);

                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the initView query on every resume, so it needs the adapter from initView to
        // exist.
        logs = LitePal.order("id desc").where("type=?","1").find(LogModel.class);
        adapter.setNewInstance(logs);
        adapter.notifyDataSetChanged();

    }
}
