/*
 * Shows pending targets in a one-column list backed by TargetAdapter, filled from
 * TargetModel.findToBeCompleted() each time initView runs. Tapping a row opens a menu with
 * complete, give-up and delete entries, each working on the tapped model. Completing collects a
 * completion date in a custom dialog, then shows a non-cancelable congratulation. That dialog sets
 * the model's type to 1, saves it by id, removes it here and posts a "targetComplete" event that
 * CompleteFragment uses to append the same model. Giving up and deleting both end in a
 * confirmation that deletes the row by id and removes it from the adapter. New targets arrive as
 * "targetAdd" events. initView must run first, because every adapter read throws while the field
 * is unset.
 */
package com.obronix.diary.album.fragment.target;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.obronix.diary.album.adapter.TargetAdapter;
import com.obronix.diary.album.base.BaseFragment;
import com.obronix.diary.album.util.DateUtils;
import com.obronix.diary.album.entity.MessageEvent;
import com.obronix.diary.album.entity.TargetModel;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import kotlin.jvm.internal.Intrinsics;

import hduawoi.vbwir.bhwoqp.R;

import java.util.Calendar;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.litepal.LitePal;

public final class ToBeCompletedFragment extends BaseFragment {

    /**
     * Views keyed by resource id for getViewById. The map is created lazily and emptied in
     * onDestroyView, so views from an old hierarchy are not reused.
     */
    private HashMap viewCache;

    /**
     * Assigned in initView. Each read is null-checked and throws Kotlin's uninitialized-property
     * exception, so any access before initView fails at once.
     */
    private TargetAdapter adapter;

    /**
     * Hands the anonymous listeners the adapter. It fails the same way as the direct reads while
     * the field is still null.
     */
    public static final TargetAdapter getAdapter(ToBeCompletedFragment $this) {
        TargetAdapter targetAdapter = $this.adapter;
        if (targetAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        return targetAdapter;
    }

    /**
     * Returns the base class's mContext, which the date-picker listener uses to build its dialog.
     */
    public static final Context getContextOf(ToBeCompletedFragment $this) {
        return $this.mContext;
    }

    /**
     * These static bridges let the nested listeners call the fragment's private placeholder and
     * dialog methods.
     */
    public static final void updateEmptyViewOf(ToBeCompletedFragment $this) {
        $this.updateEmptyView();
    }

    public static final void showCompleteDialogOf(ToBeCompletedFragment $this, TargetModel targetModel) {
        $this.showCompleteDialog(targetModel);
    }

    public static final void showGiveUpDialogOf(ToBeCompletedFragment $this, TargetModel targetModel) {
        $this.showGiveUpDialog(targetModel);
    }

    public static final void showDeleteDialogOf(ToBeCompletedFragment $this, TargetModel targetModel) {
        $this.showDeleteDialog(targetModel);
    }

    /**
     * Shows the placeholder only when the adapter has no rows: 0 items gives VISIBLE, 2 items
     * gives GONE. Without a view, getViewById returns null and the not-null check throws.
     */
    private final void updateEmptyView() {
        LinearLayout ll_target_empty = (LinearLayout) getViewById(com.obronix.diary.album.R.id.ll_target_empty);
        Intrinsics.checkNotNullExpressionValue(ll_target_empty, "ll_target_empty");
        TargetAdapter targetAdapter = adapter;
        if (targetAdapter != null) {
            ll_target_empty.setVisibility(targetAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    /**
     * The form copies the title, target date and start date from the model, lets the
     * completion-date field open a date picker, and checks the date on save before the final
     * confirmation persists anything. The lint suppression covers the date text built by
     * concatenation.
     */
    @SuppressLint("SetTextI18n")
    private final void showCompleteDialog(final TargetModel model) {
        final Dialog dialog = new Dialog(this.mContext, R.style.CustomDialog);
        // Inflated with no parent. The dialog receives it through setContentView only after every
        // listener is attached.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_target_complete, null);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        TextView et_target_title = (TextView) view.findViewById(com.obronix.diary.album.R.id.et_target_title);
        Intrinsics.checkNotNullExpressionValue(et_target_title, "view.et_target_title");
        et_target_title.setText(model.getTitle());
        TextView et_target_date = (TextView) view.findViewById(com.obronix.diary.album.R.id.et_target_date);
        Intrinsics.checkNotNullExpressionValue(et_target_date, "view.et_target_date");
        et_target_date.setText(model.getDate());
        TextView et_target_start_date = (TextView) view.findViewById(com.obronix.diary.album.R.id.et_target_start_date);
        Intrinsics.checkNotNullExpressionValue(et_target_start_date, "view.et_target_start_date");
        et_target_start_date.setText(model.getStartDate());
        ((TextView) view.findViewById(com.obronix.diary.album.R.id.et_target_complete_date)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The picker opens on today.
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(ToBeCompletedFragment.getContextOf(ToBeCompletedFragment.this), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public final void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        View dialogView = view;
                        Intrinsics.checkNotNullExpressionValue(dialogView, "view");
                        TextView et_target_complete_date = (TextView) dialogView.findViewById(com.obronix.diary.album.R.id.et_target_complete_date);
                        Intrinsics.checkNotNullExpressionValue(et_target_complete_date, "view.et_target_complete_date");
                        // monthOfYear is zero-based, so 1 is added: month 0 shows as 1月. The text
                        // set here is what save reads back.
                        et_target_complete_date.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        ((TextView) view.findViewById(com.obronix.diary.album.R.id.tv_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                TargetModel targetModel = model;
                View dialogView = view;
                Intrinsics.checkNotNullExpressionValue(dialogView, "view");
                TextView et_target_complete_date = (TextView) dialogView.findViewById(com.obronix.diary.album.R.id.et_target_complete_date);
                Intrinsics.checkNotNullExpressionValue(et_target_complete_date, "view.et_target_complete_date");
                // The field text goes into the model before the check. An empty pick therefore
                // leaves an empty completion date on the in-memory model, but nothing is written
                // to the database on that path.
                targetModel.setCompleteDate(et_target_complete_date.getText().toString());
                // TextUtils.isEmpty treats null and "" alike. In either case a long toast asks for
                // a date and the form stays open.
                if (TextUtils.isEmpty(model.getCompleteDate())) {
                    Toast.makeText(ToBeCompletedFragment.this.getContext(), "请选择完成日期！", Toast.LENGTH_LONG).show();
                    return;
                }
                // Only a non-empty date closes the form and leads on to the congratulation dialog.
                dialog.dismiss();
                com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(ToBeCompletedFragment.this.getContext())
                        .setMessage("恭喜完成目标，完成目标可以在已完成目标列表查看！")
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public final void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // Type 1 is the value written on completion. update(id) saves the
                                // model's changed fields to the row with that id.
                                model.setType(1);
                                model.update(model.getId());
                                // The model is removed here before the event is posted;
                                // CompleteFragment then appends this same instance to its own
                                // list.
                                ToBeCompletedFragment.getAdapter(ToBeCompletedFragment.this).remove(model);
                                ToBeCompletedFragment.updateEmptyViewOf(ToBeCompletedFragment.this);
                                EventBus.getDefault().post(new MessageEvent("targetComplete", model));
                            }
                        });
                // Not cancelable, so the dialog cannot be dismissed without running the confirm
                // action that saves, removes and posts.
                builder.setCancelable(false);
                builder.show();
            }
        });
        // The content view is set only after all listeners are wired. The dialog uses the style
        // passed to its constructor.
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Shows the target date and how many days are left or overdue. Its give-up button opens a
     * confirmation that ends the same way as a delete.
     */
    private final void showGiveUpDialog(final TargetModel model) {
        final Dialog dialog = new Dialog(this.mContext, R.style.CustomDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_target_give_up, null);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        TextView tv_target_date = (TextView) view.findViewById(com.obronix.diary.album.R.id.tv_target_date);
        Intrinsics.checkNotNullExpressionValue(tv_target_date, "view.tv_target_date");
        tv_target_date.setText(model.getDate());
        // A negative result from DateUtils.daysUntil is shown as days past. For example, -3 gives
        // 已过3天, 5 gives 还有5天 and 0 gives 还有0天. The helper is called again for the chosen branch.
        StringBuilder sb = DateUtils.daysUntil(model.getDate()) < 0
                ? new StringBuilder().append("已过").append(0 - DateUtils.daysUntil(model.getDate()))
                : new StringBuilder().append("还有").append(DateUtils.daysUntil(model.getDate()));
        final String time = sb.append('天').toString();
        TextView tv_target_surplus_date = (TextView) view.findViewById(com.obronix.diary.album.R.id.tv_target_surplus_date);
        Intrinsics.checkNotNullExpressionValue(tv_target_surplus_date, "view.tv_target_surplus_date");
        tv_target_surplus_date.setText(time);
        ((TextView) view.findViewById(com.obronix.diary.album.R.id.tv_target_give_up)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The info dialog closes before the confirmation appears.
                dialog.dismiss();
                com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(ToBeCompletedFragment.this.getContext())
                        .setMessage("确定放弃此目标？")
                        .addAction("取消", GiveUpCancelListener.INSTANCE)
                        .addAction("确定", new QMUIDialogAction.ActionListener() {
                            @Override
                            public final void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // Giving up removes the database row by id; the target is not kept
                                // under another type.
                                LitePal.delete(TargetModel.class, model.getId());
                                ToBeCompletedFragment.getAdapter(ToBeCompletedFragment.this).remove(model);
                                ToBeCompletedFragment.updateEmptyViewOf(ToBeCompletedFragment.this);
                            }
                        });
                builder.show();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Asks before deleting. The confirm action deletes the row by id, removes the model from the
     * adapter, then refreshes the placeholder. The refresh comes last because it reads the new
     * item count.
     */
    private final void showDeleteDialog(TargetModel model) {
        com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder dialog = new QMUIDialog.MessageDialogBuilder(getContext())
                .setMessage("确定删除此目标？")
                .addAction("取消", DeleteCancelListener.INSTANCE)
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public final void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        LitePal.delete(TargetModel.class, model.getId());
                        ToBeCompletedFragment.getAdapter(ToBeCompletedFragment.this).remove(model);
                        ToBeCompletedFragment.updateEmptyViewOf(ToBeCompletedFragment.this);
                    }
                });
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_target_list;
    }

    /**
     * Handled on the main thread since it changes the adapter. Only "targetAdd" events count:
     * their model is appended at the end of the pending list, and any other type is ignored.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public final void doEventBusMessage(MessageEvent messageEvent) {
        Intrinsics.checkNotNullParameter(messageEvent, "messageEvent");
        if (Intrinsics.areEqual(messageEvent.getType(), "targetAdd")) {
            TargetAdapter targetAdapter = adapter;
            if (targetAdapter != null) {
                targetAdapter.addData(messageEvent.getTargetModel());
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
        // Registration is guarded because unregistering waits for onDestroy, so a repeated
        // initView would otherwise hit EventBus's exception for a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Each initView builds the adapter from a fresh query. This replaces the old adapter along
        // with anything events had added to it.
        adapter = new TargetAdapter(TargetModel.findToBeCompleted());
        TargetAdapter targetAdapter = adapter;
        if (targetAdapter != null) {
            targetAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    Intrinsics.checkNotNullParameter(baseQuickAdapter, "<anonymous parameter 0>");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
                    // The tapped position selects the model, which all three menu entries capture.
                    final TargetModel model = ToBeCompletedFragment.getAdapter(ToBeCompletedFragment.this).getData().get(i);
                    com.qmuiteam.qmui.widget.dialog.QMUIDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(ToBeCompletedFragment.this.getContext())
                            .addItem("完成", new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int index) {
                                    // Each menu entry closes the menu first and then opens its own
                                    // dialog for the captured model.
                                    dialog.dismiss();
                                    ToBeCompletedFragment toBeCompletedFragment = ToBeCompletedFragment.this;
                                    TargetModel targetModel = model;
                                    Intrinsics.checkNotNullExpressionValue(targetModel, "model");
                                    ToBeCompletedFragment.showCompleteDialogOf(toBeCompletedFragment, targetModel);
                                }
                            })
                            .addItem("放弃", new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int index) {
                                    dialog.dismiss();
                                    ToBeCompletedFragment toBeCompletedFragment = ToBeCompletedFragment.this;
                                    TargetModel targetModel = model;
                                    Intrinsics.checkNotNullExpressionValue(targetModel, "model");
                                    ToBeCompletedFragment.showGiveUpDialogOf(toBeCompletedFragment, targetModel);
                                }
                            })
                            .addItem("删除", new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int index) {
                                    dialog.dismiss();
                                    ToBeCompletedFragment toBeCompletedFragment = ToBeCompletedFragment.this;
                                    TargetModel targetModel = model;
                                    Intrinsics.checkNotNullExpressionValue(targetModel, "model");
                                    ToBeCompletedFragment.showDeleteDialogOf(toBeCompletedFragment, targetModel);
                                }
            });
                    builder.show();
                }
            });
            RecyclerView recycler_target = (RecyclerView) getViewById(com.obronix.diary.album.R.id.recycler_target);
            Intrinsics.checkNotNullExpressionValue(recycler_target, "recycler_target");
            // A span count of 1 gives a single-column list.
            recycler_target.setLayoutManager(new GridLayoutManager(getContext(), 1));
            RecyclerView recycler_target2 = (RecyclerView) getViewById(com.obronix.diary.album.R.id.recycler_target);
            Intrinsics.checkNotNullExpressionValue(recycler_target2, "recycler_target");
            TargetAdapter targetAdapter2 = adapter;
            if (targetAdapter2 != null) {
                recycler_target2.setAdapter(targetAdapter2);
                // The placeholder is refreshed only after the adapter is attached, so an empty
                // query shows it immediately.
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
     * Finds the view in the fragment's current view and caches it by id. Returns null when there
     * is no view. A stored null counts as a miss, so the next call looks it up again.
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
        // Unregistered only on full destruction, so events still arrive while just the view is
        // gone; the handler checks getView before refreshing the placeholder.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed views so a recreated view is looked up fresh.
        clearViewCache();
    }
}
