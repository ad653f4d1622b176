/*
 * Collects a countdown's text, target date and type, and saves it as a new Matter row through
 * LitePal. The date picker writes into the target calendar, which starts at the moment the screen
 * opens, and showDate() copies that calendar into the date label. The spinner lists the type names
 * in the same order as types, so a selected position indexes straight into that list. Tapping save
 * checks the text, builds the Matter, stores it and closes the screen.
 */
package com.obronix.diary.album.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.entity.Matter;
import com.obronix.diary.album.entity.TypeBean;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

/**
 * Adds a countdown: its text, target date and type; the list reloads itself on resume.
 */
public class MatterAddActivity extends AdActivity {
    /**
     * Holds the chosen day. The picker sets only year, month and day, so the time of day stays
     * whatever it was when the screen opened.
     */
    private final Calendar target = Calendar.getInstance();
    private EditText etContent;
    private TextView tvDate;
    private Spinner spType;
    private List<TypeBean> types;

    public static void start(Context context, List<Matter> matters) {
        context.startActivity(new Intent(context, MatterAddActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_matter_add;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar_matter_add);
        topBar.setTitle("添加倒数日");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        topBar.addRightTextButton("保存", View.generateViewId()).setOnClickListener(v -> save());
        etContent = findViewById(R.id.et_matter_content);
        tvDate = findViewById(R.id.tv_matter_date);
        // The picker opens on the current target. Its month is 0-based like Calendar.MONTH, so the
        // callback's values pass straight into target.set.
        tvDate.setOnClickListener(v -> new DatePickerDialog(this, (picker, y, m, d) -> {
            target.set(y, m, d);
            showDate();
        }, target.get(Calendar.YEAR), target.get(Calendar.MONTH), target.get(Calendar.DAY_OF_MONTH)).show());
        showDate();
        // types and the spinner's names share one order, and save() relies on that order to map
        // the selected position back to a row.
        types = LitePal.findAll(TypeBean.class);
        List<String> names = new ArrayList<>();
        for (TypeBean type : types) {
            names.add(type.getName());
        }
        spType = findViewById(R.id.sp_matter_type);
        spType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    /**
     * Gives a zero-padded year-month-day string, so month 3, day 5 ends in -03-05.
     */
    private void showDate() {
        tvDate.setText(new SimpleDateFormat("yyyy-MM-dd").format(target.getTime()));
    }

    /**
     * Text that is blank or only whitespace shows a toast and saves nothing. The spinner reports
     * -1 when it has no items, and typeId is then left unset. finish() runs only after
     * matter.save().
     */
    private void save() {
        String text = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }
        Matter matter = new Matter();
        matter.setMatterContent(text);
        matter.setTargetDate(target.getTime());
        int position = spType.getSelectedItemPosition();
        if (position >= 0) {
            matter.setTypeId(types.get(position).getId());
        }
        matter.setCreateDate(new Date());
        matter.save();
        finish();
    }
}
