/*
 * Dialog that collects one day's work record, with the radio group choosing normal, weekend or
 * holiday pay and the spinner choosing a shift. save checks that hours were entered, loads the
 * hourly rates from SalaryPrefs and prices the hours with money. It then fills a RecordModel,
 * passes it to the SaveListener and dismisses. A listener has to be set before save is tapped,
 * because save calls it without a check.
 */
package com.obronix.diary.album.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.obronix.diary.album.entity.RecordModel;
import com.obronix.diary.album.entity.SalaryModel;
import com.obronix.diary.album.salary.SalaryPrefs;

import hduawoi.vbwir.bhwoqp.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Builds one day's attendance record (type, shift, hours, remarks) with its pay from the salary
 * settings and hands it to the SaveListener; the caller stores it.
 */
public class DialogRecordAdd extends Dialog {
    private final int year;
    private final int month;
    private final int day;
    private final RadioGroup rgType;
    private final Spinner spClass;
    private final EditText etHours;
    private final EditText etOvertime;
    private final EditText etRemarks;
    private SaveListener saveListener;

    public interface SaveListener {
        void onSave(RecordModel model);
    }

    public DialogRecordAdd(Context context, int year, int month, int day) {
        super(context, R.style.CustomDialog);
        this.year = year;
        this.month = month;
        this.day = day;
        setContentView(R.layout.dialog_record_add);
        ((TextView) findViewById(R.id.tv_record_add_title)).setText("记一笔  " + year + "年" + month + "月" + day + "日");
        rgType = findViewById(R.id.rg_record_type);
        spClass = findViewById(R.id.sp_record_class);
        // The spinner position plus one becomes classType, so 白班 is 1 and 晚班 is 5.
        spClass.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, new String[]{"白班", "夜班", "早班", "中班", "晚班"}));
        etHours = findViewById(R.id.et_record_hours);
        etOvertime = findViewById(R.id.et_record_overtime);
        etRemarks = findViewById(R.id.et_record_remarks);
        // Overtime applies only to normal days, so its field is hidden for weekend and holiday
        // records.
        rgType.setOnCheckedChangeListener((group, id) -> {
            etOvertime.setVisibility(id == R.id.rb_record_normal ? View.VISIBLE : View.GONE);
            etHours.setHint(id == R.id.rb_record_normal ? "正班工时" : "工时");
        });
        findViewById(R.id.tv_record_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_record_save).setOnClickListener(v -> save());
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public DialogRecordAdd setSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
        return this;
    }

    private void save() {
        String hoursText = etHours.getText().toString().trim();
        if (TextUtils.isEmpty(hoursText)) {
            Toast.makeText(getContext(), "请输入工时", Toast.LENGTH_SHORT).show();
            return;
        }
        // Text that is not a number makes parseFloat throw NumberFormatException.
        float hours = Float.parseFloat(hoursText);
        int checked = rgType.getCheckedRadioButtonId();
        // Weekend maps to 2 and holiday to 3; normal, or no checked button at all, maps to 1.
        int type = checked == R.id.rb_record_weekend ? 2 : checked == R.id.rb_record_holiday ? 3 : 1;
        SalaryModel salary = SalaryPrefs.loadSalary(getContext());
        RecordModel model = new RecordModel();
        BigDecimal total;
        // Normal days price regular and overtime hours at separate rates, and the total is their
        // sum. For example, 8 h at 20.5 gives 164.00 and 2 h at 30 gives 60.00, for a total of
        // 224.00.
        if (type == 1) {
            String overtimeText = etOvertime.getText().toString().trim();
            // No overtime entered counts as none.
            float overtime = TextUtils.isEmpty(overtimeText) ? 0 : Float.parseFloat(overtimeText);
            BigDecimal normal = money(hours, salary.getNormalHourlyRate());
            BigDecimal extra = money(overtime, salary.getOvertimeHourlyPay());
            model.setNormalHourly(hours);
            model.setNormalSalary(normal.floatValue());
            model.setOvertimeHourly(overtime);
            model.setOvertimeSalary(extra.floatValue());
            total = normal.add(extra);
        } else if (type == 2) {
            total = money(hours, salary.getWeekendHourlyPay());
            model.setWeekendHourly(hours);
            model.setWeekendSalary(total.floatValue());
        } else {
            total = money(hours, salary.getHolidayHourlyPay());
            model.setHolidayHourly(hours);
            model.setHolidaySalary(total.floatValue());
        }
        model.setTotalSalary(total.floatValue());
        // Month and day are not zero-padded, so year 2024, month 3 and day 5 give 2024-3-5.
        model.setDate(year + "-" + month + "-" + day);
        model.setYear(year);
        model.setMonth(month);
        model.setType(type);
        model.setClassType(spClass.getSelectedItemPosition() + 1);
        model.setRemarks(etRemarks.getText().toString().trim());
        saveListener.onSave(model);
        dismiss();
    }

    /**
     * hours × rate, rounded half-up to 2 decimals (computed on the decimal values as shown).
     */
    private static BigDecimal money(float hours, float rate) {
        // Going through Float.toString keeps the short decimal form. 7.3 × 12.5 comes out as
        // exactly 91.25, whereas new BigDecimal(float) would carry the binary error of 7.3.
        return new BigDecimal(Float.toString(hours)).multiply(new BigDecimal(Float.toString(rate))).setScale(2, RoundingMode.HALF_UP);
    }
}
