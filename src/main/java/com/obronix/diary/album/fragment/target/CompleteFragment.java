/*
 * Shows completed targets in a one-column list backed by TargetCompleteAdapter, filled from
 * TargetModel.findComplete() each time initView runs. Tapping a row opens a one-item menu whose
 * delete entry leads to a confirmation. Confirming deletes the row from the database by id,
 * removes the model from the adapter and refreshes the empty placeholder. The fragment also
 * subscribes on EventBus to "targetComplete" events and appends each event's model, so targets
 * finished in the pending list appear without a reload. initView must run first, because every
 * adapter read throws while the field is unset. Views are looked up through a per-view cache that
 * is emptied in onDestroyView.
 */
package com.obronix.diary.album.fragment.target;

import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obronix.diary.album.adapter.TargetCompleteAdapter;
import com.obronix.diary.album.base.BaseFragment;
import com.obronix.diary.album.entity.MessageEvent;
import com.obronix.diary.album.entity.TargetModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder;

import kotlin.jvm.internal.Intrinsics;

import hduawoi.vbwir.bhwoqp.R;

import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;

public final class CompleteFragment extends BaseFragment {

    /**
     * Views keyed by resource id for getViewById. The map is created lazily and emptied in
     * onDestroyView, so views from a destroyed hierarchy are not handed out again.
     */
    private HashMap viewCache;

    /**
     * Assigned in initView. Every read is null-checked and throws Kotlin's uninitialized-property
     * exception, so use before initView fails at once instead of passing null along.
     */
    private TargetCompleteAdapter adapter;

    /**
     * Static accessor so anonymous listeners reach the adapter; it throws through Intrinsics when
     * initView has not yet assigned it.
     */
    public static final TargetCompleteAdapter getAdapter(CompleteFragment $this) {
        TargetCompleteAdapter targetCompleteAdapter = $this.adapter;
        if (targetCompleteAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return targetCompleteAdapter;
    }

    /**
     * Static bridges that let the anonymous dialog listener below reach the private
     * updateEmptyView and confirmDelete.
     */
    public static final void updateEmptyViewOf(CompleteFragment $this) {
        $this.updateEmptyView();
    }

    public static final void confirmDeleteOf(CompleteFragment $this, TargetModel targetModel) {
        $this.confirmDelete(targetModel);
    }

    /**
     * Shows the placeholder when the adapter is empty and hides it otherwise: 0 items gives
     * VISIBLE, 3 items gives GONE. This needs a live view, because getViewById returns null
     * without one and the not-null check then throws.
     */
    private final void updateEmptyView() {
        LinearLayout ll_target_empty = (LinearLayout) getViewById(com.obronix.diary.album.R.id.ll_target_empty);
        Intrinsics.checkNotNullExpressionValue(ll_target_empty, "ll_target_empty");
        TargetCompleteAdapter targetCompleteAdapter = adapter;
        if (targetCompleteAdapter != null) {
            ll_target_empty.setVisibility(targetCompleteAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * The confirm action deletes first, then removes the model from the adapter, then refreshes
     * the placeholder. The refresh must come after the removal because it reads the shortened item
     * count.
     */
    private final void confirmDelete(TargetModel model) {
        QMUIDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage("确定删除此目标？")
                .addAction("取消", CompleteCancelListener.INSTANCE)
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public final void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        LitePal.delete(TargetModel.class, model.getId());
                        // remove drops this exact model instance from the adapter; the model must be
                        // the one taken from the adapter's list.
                        CompleteFragment.getAdapter(CompleteFragment.this).remove(model);
                        CompleteFragment.updateEmptyViewOf(CompleteFragment.this);
                    }
                });
        builder.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_target_list;
    }

    /**
     * Runs on the main thread because it touches the adapter and views. Only events whose type
     * equals "targetComplete" are handled; their model is appended at the end of the list. Any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void doEventBusMessage(MessageEvent messageEvent) {
        Intrinsics.checkNotNullParameter(messageEvent, "messageEvent");
        if (Intrinsics.areEqual(messageEvent.getType(), "targetComplete")) {
            TargetCompleteAdapter targetCompleteAdapter = adapter;
            if (targetCompleteAdapter != null) {
                targetCompleteAdapter.addData(messageEvent.getTargetModel());
                // Without a view, initView shows the stored rows and the placeholder once it exists.
                if (getView() != null) {
                    updateEmptyView();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        }
    }

    @Override
    protected void initView() {
        // The fragment stays registered until onDestroy, so a repeated initView would call
        // register twice, and EventBus rejects a second registration with an exception. The check
        // prevents that.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        TextView tv_target_empty = (TextView) getViewById(com.obronix.diary.album.R.id.tv_target_empty);
        Intrinsics.checkNotNullExpressionValue(tv_target_empty, "tv_target_empty");
        // This fragment puts its own message into the shared list layout's placeholder text.
        tv_target_empty.setText("还没有已完成目标哦~");
        // The adapter is rebuilt from a fresh query on every initView, so rows appended earlier by
        // events are replaced by what the database holds.
        adapter = new TargetCompleteAdapter(TargetModel.findComplete());
        TargetCompleteAdapter targetCompleteAdapter = adapter;
        if (targetCompleteAdapter != null) {
            targetCompleteAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int it) {
                    Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                    // The tapped position indexes the adapter's current data. The model is
                    // captured so the delete entry acts on the row that was tapped.
                    final TargetModel model = CompleteFragment.getAdapter(CompleteFragment.this).getData().get(it);
                    QMUIDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(CompleteFragment.this.getContext())
                            .addItem("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int index) {
                            // The menu closes before the confirmation opens, so only one dialog is
                            // on screen.
                            dialog.dismiss();
                            CompleteFragment completeFragment = CompleteFragment.this;
                            TargetModel targetModel = model;
                            Intrinsics.checkNotNullExpressionValue(targetModel, "model");
                            CompleteFragment.confirmDeleteOf(completeFragment, targetModel);
                        }
                    });
                    builder.show();
                }
            });
            RecyclerView recycler_target = (RecyclerView) getViewById(com.obronix.diary.album.R.id.recycler_target);
            Intrinsics.checkNotNullExpressionValue(recycler_target, "recycler_target");
            // A span count of 1 makes the grid a single column.
            recycler_target.setLayoutManager(new GridLayoutManager(getContext(), 1));
            RecyclerView recycler_target2 = (RecyclerView) getViewById(com.obronix.diary.album.R.id.recycler_target);
            Intrinsics.checkNotNullExpressionValue(recycler_target2, "recycler_target");
            TargetCompleteAdapter targetCompleteAdapter2 = adapter;
            if (targetCompleteAdapter2 != null) {
                recycler_target2.setAdapter(targetCompleteAdapter2);
                // The placeholder is refreshed after the adapter is attached, so an empty query
                // shows the message at once.
                updateEmptyView();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Finds the view in the fragment's current view and caches it by id. Returns null when the
     * fragment has no view. A miss stores null, and since null reads as absent, the next call
     * searches again.
     */
    public View getViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onDestroyView keeps events arriving while only the
        // view is gone; that is why the handler checks getView before touching views.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed views, so a recreated view is looked up afresh.
        clearViewCache();
    }
}
