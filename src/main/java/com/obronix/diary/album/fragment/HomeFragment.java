/*
 * Countdown home screen that reads Matter rows through LitePal. It shows the first row's content,
 * the day distance and the target date in a header, and lists all rows in a two-column grid.
 * refreshCountdown replaces matters with a fresh query and sets the header from element 0 of that
 * query. refreshAdapter then gives the same list to MatterGridAdapter and sorts it with
 * MatterDateComparator. The top bar's add button calls showAd. Its more button opens a menu to
 * delete every Matter or to open TypeListActivity.
 */
package com.obronix.diary.album.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.obronix.diary.album.activity.MatterAddActivity;
import com.obronix.diary.album.activity.TypeListActivity;
import com.obronix.diary.album.ad.AdFragment;
import com.obronix.diary.album.adapter.MatterGridAdapter;
import com.obronix.diary.album.util.DateUtils;
import com.obronix.diary.album.util.MatterDateComparator;
import com.obronix.diary.album.entity.Matter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import hduawoi.vbwir.bhwoqp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.litepal.LitePal;

 public class HomeFragment extends AdFragment {

    @BindView(R.id.topbar) QMUITopBarLayout topBar;
    @BindView(R.id.main_recycler_view) RecyclerView mRecyclerView;

    @BindView(R.id.title) TextView title;//倒数日内容
    @BindView(R.id.day) TextView day;//天数
    @BindView(R.id.date) TextView date;//目标日期


    /**
     * refreshCountdown reassigns this field, so the adapter keeps its earlier list until
     * refreshAdapter passes the new one.
     */
    List<Matter> matters = new ArrayList<Matter>();

    private MatterGridAdapter adapter;

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_home_ui;
    }


    @Override
    protected void initView(){

        // Opens or creates the LitePal database before the first query.
        LitePal.getDatabase();//创建数据库
        matters = LitePal.findAll(Matter.class);
        //倒数日内容
        refreshCountdown();


        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2 );
        mRecyclerView.setLayoutManager(gridLayoutManager);
        // refreshCountdown later points matters at a new list, which refreshAdapter hands on to
        // the adapter.
        adapter = new MatterGridAdapter(matters);
        mRecyclerView.setAdapter(adapter);

        // Calling onResume here fills the header and grid and sorts them at once; this also runs
        // super.onResume.
        onResume();

        topBar.setTitle("倒数日");
        // QMUI resource ids are reused as view ids for the two top-bar buttons.
        topBar.addRightImageButton(R.mipmap.add, R.id.qmui_topbar_item_left_back).setOnClickListener(v -> onAddButtonClick(v) );
        topBar.addRightImageButton(R.mipmap.right_dian, R.id.qmui_dialog_edit_right_icon).setOnClickListener(v -> onMoreButtonClick(v) );
    }

    ///////////////////////////////////////////////////////////////////////////
    // 逻辑方法
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected void onLazyLoad() {
        // Passes the current matters list to MatterAddActivity.start.
        MatterAddActivity.start(getActivity(), matters);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 事件监听器
    ///////////////////////////////////////////////////////////////////////////
    //查看更多
    private void onMoreButtonClick(View v) {
        showMenu();
    }

    //添加倒数日事件
    private void onAddButtonClick(View v) {
        // The add button only calls showAd; it does not open an editor itself.
        showAd();
    }


    private void showMenu(){
        final String[] items = new String[]{"删除所有倒数日","查看所有倒数日"};
        final QMUIDialog.MenuDialogBuilder dialog = new QMUIDialog.MenuDialogBuilder(getActivity());
        dialog.addItems(items,(dialog1, i) -> onMenuChoice(dialog1,i));
        dialog.show();
    }

    /**
     * Index 0 deletes all rows and index 1 opens the list screen. Any other index only dismisses
     * the dialog.
     */
    private void onMenuChoice(DialogInterface dialog, int i) {
        if (i == 0){
            confirmDeleteAll();
        }else if (1 == i){
            startActivity(new Intent(getActivity(), TypeListActivity.class));
        }
        dialog.dismiss();
    }

    private void confirmDeleteAll() {
        final QMUIDialog.MessageDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(getActivity());
        dialog.setMessage("确定要删除吗");
        dialog.setTitle("Waring");
        dialog.addAction("取消",(dialog1, i) -> dialog1.dismiss());
        dialog.addAction("确认", (dialog1, i) -> deleteAllMatters(dialog1,i));
        dialog.show();
    }

    /**
     * Deletes every Matter row, empties the in-memory list and redraws. refreshCountdown then
     * reloads the now empty table and shows the placeholder text.
     */
    private void deleteAllMatters(QMUIDialog dialog, int i) {
        dialog.dismiss();
        LitePal.deleteAll(Matter.class);
        matters.clear();
        adapter.notifyDataSetChanged();
        refreshCountdown();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshCountdown();
        refreshAdapter(adapter);
    }

    /**
     * The parameter shadows the adapter field; onResume passes that same field.
     */
    private void refreshAdapter(MatterGridAdapter adapter) {
        if (!matters.isEmpty()) {
            // The reloaded list is only handed to the adapter and sorted when it is not empty, and
            // sortByDate sorts that same list in place.
            adapter.setMatters(matters);
            sortByDate(matters);
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * Sorts in place and returns the same list; the return value is unused here.
     */
    private List<Matter> sortByDate(List<Matter> matters) {
        Collections.sort(matters, new MatterDateComparator());
        return matters;
    }


    private void refreshCountdown() {
        matters = LitePal.findAll(Matter.class);
        if (  matters.size() > 0){
            Matter matter = matters.get(0);
            title.setText(matter.getMatterContent());
            // daysUntil can be negative for a date on either side of today. The absolute value
            // means -3 and 3 both show "3".
            long n = DateUtils.daysUntil(matter.getTargetDate());
            day.setText(Long.toString(Math.abs(n)));
            // "yyy" prints the full year, since only a count of exactly two shortens it. "EE"
            // gives the short weekday name for the default locale.
            SimpleDateFormat dateFormat=new SimpleDateFormat("yyy-MM-dd日 EE");
            date.setText("目标日：" + dateFormat.format(matter.getTargetDate()));
        }else {
            // With no rows, the day and date fields are blanked and only the placeholder title
            // shows.
            title.setText("还未添加倒数日");
            day.setText("");
            date.setText("");
        }
    }


}
