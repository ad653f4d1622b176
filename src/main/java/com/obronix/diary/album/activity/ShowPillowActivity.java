/*
 * Lists the saved records whose type column is 2 in a two-column grid, highest id first, and shows
 * an ad before opening the add or edit screen. A click only records what to open: pendingAction
 * for a new entry, or selectedLog for an existing one. It then calls showAd, and onAdClosed reads
 * those fields, starts AddPillowActivity and clears them. Deleting goes through a confirmation
 * dialog that removes the row by id and reloads the list. onResume re-queries the table each time,
 * so changes made in AddPillowActivity show on return.
 */
package com.obronix.diary.album.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.adapter.PillowAdapter;
import com.obronix.diary.album.decoration.GridSpaceItemDecoration;
import com.obronix.diary.album.entity.LogModel;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

import org.litepal.LitePal;

public class ShowPillowActivity extends AdActivity {

    //顶部返回
    @BindView(R.id.back)
    QMUIAlphaImageButton back;

    //添加
    @BindView(R.id.add)
    QMUIAlphaImageButton add;

    //列表
    @BindView(R.id.list1)
    RecyclerView list1;

    private PillowAdapter adapter;

    /**
     * Latest query result; reassigned by every reload and then handed to the adapter.
     */
    public List<LogModel> logs;

    /**
     * Set to 1 by the add button and reset to -1 once onAdClosed has acted; any other value means
     * no add is waiting.
     */
    private int pendingAction = -1; // 1 add
    /**
     * Entry tapped in the grid, held until onAdClosed opens it for editing and sets it back to
     * null.
     */
    private LogModel selectedLog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_pillow;
    }

    @Override
    protected void initView() {
        back.setOnClickListener(this::onBackClick);
        // Only rows with type 2 are loaded, in descending id order, so the entry with the highest
        // id is first.
        logs = LitePal.order("id desc").where("type=?","2").find(LogModel.class);
        add.setOnClickListener(this::onAddClick);

        list1.setLayoutManager(new GridLayoutManager(mContext, 2));

        // Spacing values go through dp2px with the context so they scale with screen density; 2
        // matches the column count of the layout manager.
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(mContext, 15), QMUIDisplayHelper.dp2px(mContext, 10)));

        // addData fills the new adapter's empty data with the first query; later reloads replace
        // it through setNewInstance.
        adapter = new PillowAdapter();
        adapter.addData(logs);
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // Registering the delete view as a child click target sends taps on it to onDeleteClick
        // instead of onItemClick.
        adapter.addChildClickViewIds(R.id.delete);
        adapter.setOnItemChildClickListener(this::onDeleteClick);

        // Displayed by the adapter while its data is empty, for example when no type 2 rows exist.
        adapter.setEmptyView(R.layout.empty_view);

    }

    @Override
    protected void onAdClosed() {
        // Posting to the list runs the navigation on the UI thread as a later message instead of
        // inside the ad-close callback itself.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // If both fields are set, the add request wins; the add screen gets extra "type"
                // 0, while an edit passes the entry and 1 to AddPillowActivity.start.
                if (pendingAction == 1) {
                    Intent intent = new Intent(mContext, AddPillowActivity.class);
                    intent.putExtra("type",0);
                    startActivity(intent);
                } else if (selectedLog != null) {
                    AddPillowActivity.start(mActivity, selectedLog, 1);
                }
                // Both fields are cleared whichever branch ran, so a later ad close with no new
                // click opens nothing.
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
        // The entry is only stored here; the screen opens once the ad finishes and
        // onAdClosed runs.
        selectedLog = this.adapter.getItem(position);
        showAd();
    }

    private void onDeleteClick(BaseQuickAdapter adapter, View view, int position) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
        builder.setTitle("提示信息：")
                .setMessage("确定要删除该条悄悄话吗？")
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(0, "删除", 2, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        // The row is deleted by the database id of the item at the tapped
                        // position, and the whole list is then re-queried so the grid matches the
                        // table.
                        LitePal.delete(LogModel.class, ShowPillowActivity.this.adapter.getItem(position).getId());
                        logs = LitePal.order("id desc").where("type=?","2").find(LogModel.class);
                        ShowPillowActivity.this.adapter.setNewInstance(logs);

                        Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including after AddPillowActivity closes, and
        // expects initView to have created the adapter already.
        logs = LitePal.order("id desc").where("type=?","2").find(LogModel.class);
        adapter.setNewInstance(logs);
        adapter.notifyDataSetChanged();

    }
}
