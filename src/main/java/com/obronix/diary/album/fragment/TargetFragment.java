/*
 * Shows the targets screen, where a ViewPager pages two tabs of pending and completed targets, and
 * a dialog for adding a target. The top-bar add button calls showAd(), and onLazyLoad opens the
 * add dialog 200 ms later. The dialog checks title, target date and start date in that order,
 * saves a TargetModel and announces it over EventBus as a targetAdd MessageEvent. Views of the
 * fragment's layout are fetched through findCachedView, whose map is emptied when the view is
 * destroyed.
 */
package com.obronix.diary.album.fragment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.obronix.diary.album.ad.AdFragment;
import com.obronix.diary.album.adapter.FragmentAdapter;
import com.obronix.diary.album.base.BaseFragment;
import com.obronix.diary.album.entity.MessageEvent;
import com.obronix.diary.album.entity.TargetModel;
import com.obronix.diary.album.fragment.target.CompleteFragment;
import com.obronix.diary.album.fragment.target.ToBeCompletedFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import hduawoi.vbwir.bhwoqp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class TargetFragment extends AdFragment {
	private HashMap viewCache;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_target;
	}

	@Override
	protected void initView() {
		((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("目标");
		((QMUITopBarLayout) findCachedView(R.id.topbar))
				.addRightImageButton(R.mipmap.ic_target_add, R.id.top_bar_right_image)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public final void onClick(View it) {
						TargetFragment.this.showAd();
					}
				});
		// Page order matches titles: index 0 is the pending list and index 1 the completed list.
		final ArrayList fragments = CollectionsKt.arrayListOf(
				new BaseFragment[]{new ToBeCompletedFragment(),
						new CompleteFragment()});
		ArrayList titles = CollectionsKt.arrayListOf(new String[]{"待完成目标", "已完成目标"});
		FragmentAdapter adapter = new FragmentAdapter(this.getChildFragmentManager(),
				fragments, titles);
		ViewPager vp_target = (ViewPager) findCachedView(R.id.vp_target);
		Intrinsics.checkNotNullExpressionValue(vp_target, "vp_target");
		vp_target.setAdapter(adapter);
		vp_target = (ViewPager) findCachedView(R.id.vp_target);
		Intrinsics.checkNotNullExpressionValue(vp_target, "vp_target");
		// A limit equal to the page count (2) keeps both tab fragments alive instead of recreating
		// one on each swipe.
		vp_target.setOffscreenPageLimit(fragments.size());
		((TabLayout) findCachedView(R.id.tab_target))
				.setupWithViewPager((ViewPager) findCachedView(R.id.vp_target));
	}

	@Override
	protected void onLazyLoad() {
		((QMUITopBarLayout) findCachedView(R.id.topbar))
				.postDelayed(new Runnable() {
					@Override
					public final void run() {
						TargetFragment.this.openAddDialog();
					}
				}, 200L);
	}

	@SuppressLint({"SetTextI18n"})
	private final void openAddDialog() {
		// The dialog is styled by CustomDialog; its content is the inflated add-target layout, set
		// only after every listener is wired.
		final Dialog dialog = new Dialog(this.activityContext, R.style.CustomDialog);
		final View view = LayoutInflater.from(this.getContext())
				.inflate(R.layout.dialog_target_add, null);
		Intrinsics.checkNotNullExpressionValue(view, "view");
		TextView confirm = view.findViewById(R.id.tv_confirm);
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				TargetModel targetModel1 = new TargetModel();
				View root = view;
				Intrinsics.checkNotNullExpressionValue(root, "view");
				EditText titleInput = (EditText) root.findViewById(R.id.et_target_title);
				Intrinsics.checkNotNullExpressionValue(titleInput, "view.et_target_title");
				targetModel1.setTitle(titleInput.getText().toString());
				CharSequence title = targetModel1.getTitle();
				// Fields are checked in the order title, target date, start date; the first empty
				// one shows a toast and returns, leaving the dialog open for correction.
				if (title == null || title.length() == 0) {
					Toast.makeText(TargetFragment.this.getContext(),
							"请输入标题", Toast.LENGTH_LONG).show();
					return;
				}

				root = view;
				Intrinsics.checkNotNullExpressionValue(root, "view");
				TextView endTime = (TextView) root.findViewById(R.id.et_target_date);
				Intrinsics.checkNotNullExpressionValue(endTime, "view.et_target_date");
				// The date is stored as the text DateSetListener wrote, in year年month月day日 form.
				targetModel1.setDate(endTime.getText().toString());
				CharSequence date = targetModel1.getDate();
				if (date == null || date.length() == 0) {
					Toast.makeText(TargetFragment.this.getContext(),
							"请选择目标日期", Toast.LENGTH_LONG).show();
					return;
				}

				root = view;
				Intrinsics.checkNotNullExpressionValue(root, "view");
				TextView startTime = (TextView) root.findViewById(R.id.et_target_start_date);
				Intrinsics.checkNotNullExpressionValue(startTime, "view.et_target_start_date");
				targetModel1.setStartDate(startTime.getText().toString());
				CharSequence startDate = targetModel1.getStartDate();
				if (startDate == null || startDate.length() == 0) {
					Toast.makeText(TargetFragment.this.getContext(),
							"请选择开始日期", Toast.LENGTH_LONG).show();
					return;
				}

				targetModel1.setType(0);
				// On a successful save the new model is posted to EventBus subscribers; on failure
				// only a toast is shown, and in both cases the dialog then closes.
				if (targetModel1.save()) {
					org.greenrobot.eventbus.EventBus.getDefault()
							.post(new MessageEvent("targetAdd", targetModel1));
				} else {
					Toast.makeText(
							TargetFragment.this.getContext(), "创建失败！",
							Toast.LENGTH_LONG).show();
				}

				dialog.dismiss();
			}
		});
		// One Calendar is read when the dialog is built, so both pickers open on that day.
		final Calendar instance = Calendar.getInstance();
		// The listener writes back into this same inflated view, so the chosen date appears in the
		// dialog's target-date field.
		final DatePickerDialog.OnDateSetListener dateSetListener = new DateSetListener(
				view);
		TextView tvDate = view.findViewById(R.id.et_target_date);
		tvDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				(new DatePickerDialog(TargetFragment.this.activityContext,
						dateSetListener, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH),
						instance.get(Calendar.DAY_OF_MONTH))).show();
			}
		});
		// Writes picks into the start-date field of the same view.
		final DatePickerDialog.OnDateSetListener startDateSetListener = new StartDateSetListener(
				view);
		TextView tvStartDate = view.findViewById(R.id.et_target_start_date);
		tvStartDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				(new DatePickerDialog(TargetFragment.this.activityContext,
						startDateSetListener, instance.get(Calendar.YEAR), instance.get(Calendar.MONTH),
						instance.get(Calendar.DAY_OF_MONTH))).show();
			}
		});
		dialog.setContentView(view);
		dialog.show();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing the cache after the view is destroyed keeps a recreated layout from being given
		// views of the old one.
		this.clearViewCache();
	}

	public void clearViewCache() {
		if (this.viewCache != null) {
			this.viewCache.clear();
		}
	}

	/**
	 * Looks each view up once and reuses it; the map is created on the first call and keyed by the
	 * boxed ID. While getView() is null, before the view exists or after it is destroyed, it
	 * returns null without caching. A findViewById miss is stored as null, so the next call
	 * searches again.
	 */
	public View findCachedView(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View cached = (View) this.viewCache.get(id);
		if (cached == null) {
			View root = this.getView();
			if (root == null) {
				return null;
			}

			cached = root.findViewById(id);
			this.viewCache.put(id, cached);
		}

		return cached;
	}

	/**
	 * Static accessors that let code outside this class reach activityContext, openAddDialog and
	 * showAd on a given fragment.
	 */
	public static final Context access$getActivityContext$p(TargetFragment targetFragment) {
		return targetFragment.activityContext;
	}

	public static final void access$openAddDialog(TargetFragment targetFragment) {
		targetFragment.openAddDialog();
	}

	public static final void access$showAd(TargetFragment targetFragment) {
		targetFragment.showAd();
	}
}
