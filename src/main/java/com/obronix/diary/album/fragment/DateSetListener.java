/*
 * Fills the target-date field of the add-target dialog view it was built with, once the user picks
 * a date in a DatePickerDialog.
 */
package com.obronix.diary.album.fragment;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.obronix.diary.album.R;

import kotlin.jvm.internal.Intrinsics;

final class DateSetListener implements DatePickerDialog.OnDateSetListener {
	final View dialogView;

	DateSetListener(View dialogView) {
		this.dialogView = dialogView;
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
		View root = this.dialogView;
		Intrinsics.checkNotNullExpressionValue(root, "view");
		TextView endTime = (TextView) root.findViewById(R.id.et_target_date);
		Intrinsics.checkNotNullExpressionValue(endTime, "view.et_target_date");
		// Picker months count from 0, so month 4 and day 9 are written after the year as 5月9日.
		endTime.setText(year + "年" + (month + 1) + '月' + dayOfMonth + '日');
	}
}
