/*
 * Shows type-0 LogModel rows from LitePal, newest id first, in a list whose items can be opened or
 * deleted. Adding and opening both go through showAd: the click only records the request in
 * pendingAction or selectedLog, and onAdClosed later starts LogActivity accordingly and resets
 * both. Deleting asks for confirmation, removes the row by id and reloads the list, and onResume
 * reloads it again so changes made in LogActivity appear.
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
import com.obronix.diary.album.adapter.LogAdapter;
import com.obronix.diary.album.entity.LogModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

import org.litepal.LitePal;

public class ShowNoteActivity extends AdActivity {
    @BindView(R.id.back)
    QMUIAlphaImageButton back;
   @BindView(androidx.appcompat.R.id.add)
    QMUIAlphaImageButton add;
    @BindView(R.id.list1)
    RecyclerView list1;
    public List<LogModel> logs;
    private LogAdapter adapter;
    /**
     * 1 means a new entry was requested; -1 means nothing is pending.
     */
    private int pendingAction = -1;
    private LogModel selectedLog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_note;
    }

    @Override
    protected void initView() {

        back.setOnClickListener(this::onBackClick);
        // Only rows with type 0 are listed, highest id first; the same query runs again after a
        // delete and in onResume.
        logs=LitePal.order("id desc").where("type=?","0").find(LogModel.class);

        add.setOnClickListener(this::onAddClick);

        list1.setLayoutManager(new LinearLayoutManager(context));
        adapter= new LogAdapter();
        adapter.addData(logs);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // Registers the delete button inside each row so that taps on it go to showDeleteDialog.
        adapter.addChildClickViewIds(R.id.delete);
        adapter.setOnItemChildClickListener(this::showDeleteDialog);
        adapter.setEmptyView(R.layout.empty_view);
    }
    private void onBackClick(View view) {
        finish();
}
    private void onAddClick(View view) {
        pendingAction = 1;
        showAd();
    }
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Opening an item leaves pendingAction at -1, so onAdClosed takes the selectedLog
        // branch.
        selectedLog=adapter.getItem(i);
        showAd();
    }

    private void showDeleteDialog(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(context);
        builder.setTitle("提示信息：");
        builder.setMessage("确定要删除这条日记吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction(0, "删除", 2, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                // Position i is the one captured when the dialog was built; the row is deleted by
                // its database id, and then the whole list is queried again instead of one item
                // being removed.
                LogModel item=adapter.getItem(i);
                LitePal.delete(LogModel.class,item.getId());
                logs=LitePal.order("id desc").where("type=?","0").find(LogModel.class);
                adapter.setNewInstance(logs);
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        builder.show();
    }
    @Override
    protected void onAdClosed() {
        // Posting to list1 puts the navigation off to a later pass of the UI thread's message
        // queue.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction == 1) {
                    Intent intent = new Intent(context, LogActivity.class);
                    // Type 0 matches the rows this screen lists.
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else if (selectedLog != null){

                    LogActivity.start(activity, selectedLog, 1);
                }
                // Both markers are cleared after every ad close, so a later ad shown for another
                // reason starts nothing.
                selectedLog = null;
                pendingAction = -1;
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // adapter must already exist here, as initView creates it; the fresh query picks up
        // entries added or edited in LogActivity.
        logs =LitePal.order("id desc").where("type=?","0").find(LogModel.class);
        adapter.setNewInstance(logs);
        adapter.notifyDataSetChanged();
    }
}
