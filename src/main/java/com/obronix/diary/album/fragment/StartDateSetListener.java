/*
 * Works like the target-date listener but fills the start-date field: the date picked in a
 * DatePickerDialog is written into the start-date TextView of the dialog view passed in.
 */
package com.obronix.diary.album.fragment;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.obronix.diary.album.R;

import kotlin.jvm.internal.Intrinsics;

final class StartDateSetListener implements DatePickerDialog.OnDateSetListener {
	final View dialogView;

	StartDateSetListener(View dialogView) {
		this.dialogView = dialogView;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		View root = this.dialogView;
		Intrinsics.checkNotNullExpressionValue(root, "view");
		TextView startTime = (TextView) root.findViewById(R.id.et_target_start_date);
		Intrinsics.checkNotNullExpressionValue(startTime, "view.et_target_start_date");
		// Adding 1 turns the picker's 0-based month into a calendar month, so month 11 is written
		// as 12月.
		startTime.setText(year + "年" + (month + 1) + '月' + dayOfMonth + '日');
	}
}
