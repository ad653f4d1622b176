/*
 * Edits and saves the user's salary settings: a monthly base, the hourly rate derived from it, and
 * for overtime, weekend and holiday work a multiplier plus the hourly pay it yields. Text watchers
 * on the base and the three multiplier fields recompute the derived fields as the user types, each
 * from the base divided by 21.75 days of 8 hours and rounded half-up to two decimals. On save,
 * readSalaryInput copies every field into salaryModel and SalaryPrefs persists it. The canBack
 * extra decides whether stored values are loaded at start, and whether saving just closes the
 * screen or opens MainActivity first.
 */
package com.obronix.diary.album.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.obronix.diary.album.MainActivity;
import com.obronix.diary.album.salary.SalaryPrefs;
import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.entity.SalaryModel;
import com.obronix.diary.album.view.TextChangedListener;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

import java.math.BigDecimal;
import java.util.HashMap;

public final class SalarySetActivity extends AdActivity {

    /**
     * Read from the canBack intent extra; false, the default, means nothing is loaded at start and
     * saving opens MainActivity before closing.
     */
    private boolean canBack;
    /**
     * Holds the values being edited: loaded from SalaryPrefs or created empty in initView, filled
     * by readSalaryInput, then passed to SalaryPrefs.saveSalary.
     */
    private SalaryModel salaryModel;

    public final void salarySet(View view) {
        boolean filled;
        try {
            // A NumberFormatException from any Float.parseFloat inside readSalaryInput ends up
            // here, so text that is not a number aborts the save with a toast.
            filled = readSalaryInput();
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入正确的数字！", Toast.LENGTH_LONG).show();
            return;
        }
        // filled is false when a field was empty, and readSalaryInput has already shown a toast
        // naming it.
        if (filled) {
            SalaryPrefs.saveSalary(this, salaryModel);
            Toast.makeText(this, "已保存设置！", Toast.LENGTH_LONG).show();
            if (!canBack) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salary_set;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(R.id.topbar)).setTitle("薪资设置");
        Intent intent = getIntent();
        // The field's current value, false, is the default, so a missing extra means no back
        // button and no loaded settings.
        canBack = intent.getBooleanExtra("canBack", canBack);
        if (canBack) {
            ((QMUITopBarLayout) findCachedView(R.id.topbar)).addLeftBackImageButton().setOnClickListener(v -> finish());
            // showSalary runs before the text watchers below are attached, so the stored derived
            // values appear as saved instead of being recomputed by the watchers.
            salaryModel = SalaryPrefs.loadSalary(this);
            showSalary();
        } else {
            salaryModel = new SalaryModel();
        }
        ((EditText) findCachedView(R.id.et_salary_base)).addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String text = String.valueOf(s);
                // An empty, non-positive or unparsable base clears the four derived pay fields;
                // the multiplier fields keep what was typed.
                if (TextUtils.isEmpty(text)) {
                    resetRates();
                    return;
                }
                try {
                    float base = Float.parseFloat(text);
                    if (base > 0) {
                        refreshRates(base);
                    } else {
                        resetRates();
                    }
                } catch (Exception e) {
                    resetRates();
                }

            }
        });
        ((EditText) findCachedView(R.id.et_salary_overtimeHourlyPay_)).addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each multiplier field drives only its own pay field.
                refreshHourlyPay(s, (EditText) findCachedView(R.id.et_salary_overtimeHourlyPay));
            }
        });
        ((EditText) findCachedView(R.id.et_salary_weekendHourlyPay_)).addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshHourlyPay(s, (EditText) findCachedView(R.id.et_salary_weekendHourlyPay));
            }
        });
        ((EditText) findCachedView(R.id.et_salary_holidayHourlyPay_)).addTextChangedListener(new TextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshHourlyPay(s, (EditText) findCachedView(R.id.et_salary_holidayHourlyPay));
            }
        });
    }

    /**
     * Fills the normal hourly rate, then recomputes all three multiplied pay fields from their
     * current multiplier text. Example: a base of 5000 gives 5000 / 21.75 / 8 = 28.7356…, shown as
     * 28.74.
     */
    private void refreshRates(float base) {
        // monthly base spread over 21.75 working days of 8 hours
        double normal = base / 21.75 / 8;
        // new BigDecimal(double) keeps the exact binary value of normal; setScale then rounds it
        // half-up to two decimals before it is turned back into a float for display.
        float normalRate = new BigDecimal(normal).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        ((EditText) findCachedView(R.id.et_salary_normalHourlyRate)).setText(String.valueOf(normalRate));

        refreshHourlyPay(((EditText) findCachedView(R.id.et_salary_overtimeHourlyPay_)).getText(), (EditText) findCachedView(R.id.et_salary_overtimeHourlyPay));

        refreshHourlyPay(((EditText) findCachedView(R.id.et_salary_weekendHourlyPay_)).getText(), (EditText) findCachedView(R.id.et_salary_weekendHourlyPay));

        refreshHourlyPay(((EditText) findCachedView(R.id.et_salary_holidayHourlyPay_)).getText(), (EditText) findCachedView(R.id.et_salary_holidayHourlyPay));
    }

    /**
     * Writes rate × multi, rounded half-up to two decimals, into pay; a multiplier of zero or less
     * leaves pay unchanged.
     */
    private void fillHourlyPay(double rate, float multi, EditText pay) {
        if (multi > 0) {
            double res = rate * multi;
            float f = new BigDecimal(res).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            pay.setText(String.valueOf(f));
        }
    }

    /**
     * Recomputes one multiplied pay field from the base field text and the multiplier text s. The
     * rate passed on is the unrounded base / 21.75 / 8, not the rounded normal rate: a base of
     * 5000 with multiplier 1.5 gives 28.7356… × 1.5 = 43.1034…, shown as 43.1, whereas 28.74 × 1.5
     * would give 43.11.
     */
    private void refreshHourlyPay(Editable s, EditText pay) {
        String text = String.valueOf(s);
        // An empty multiplier leaves the pay field as it is.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        try {
            float base = Float.parseFloat(((EditText) findCachedView(R.id.et_salary_base)).getText().toString());
            if (base > 0) {
                float multi = Float.parseFloat(text);
                if (multi > 0) {
                    fillHourlyPay(base / 21.75 / 8, multi, pay);
                }
            }
        } catch (Exception e) {
            // Unparsable base or multiplier text, an empty base included, lands here and leaves
            // the pay field unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Reads the eight fields in screen order into salaryModel, stops at the first empty one and
     * shows its hint, and returns true only when all eight are non-empty. Values parsed before the
     * stopping point stay set in salaryModel. Non-numeric text is not caught here:
     * Float.parseFloat throws and salarySet handles it.
     */
    private boolean readSalaryInput() {
        String hint = null;
        salaryModel.setPattern(1);
        String base = ((EditText) findCachedView(R.id.et_salary_base)).getText().toString();
        if (TextUtils.isEmpty(base)) {
            hint = "请设置底薪！";
        } else {
            salaryModel.setBase(Float.parseFloat(base));
            String normalHourlyRate = ((EditText) findCachedView(R.id.et_salary_normalHourlyRate)).getText().toString();
            if (TextUtils.isEmpty(normalHourlyRate)) {
                hint = "请设置正班时薪！";
            } else {
                salaryModel.setNormalHourlyRate(Float.parseFloat(normalHourlyRate));
                String overtimeHourlyPay_ = ((EditText) findCachedView(R.id.et_salary_overtimeHourlyPay_)).getText().toString();
                if (TextUtils.isEmpty(overtimeHourlyPay_)) {
                    hint = "请设置加班时薪倍数！";
                } else {
                    salaryModel.setOvertimeHourlyPay_(Float.parseFloat(overtimeHourlyPay_));
                    String overtimeHourlyPay = ((EditText) findCachedView(R.id.et_salary_overtimeHourlyPay)).getText().toString();
                    if (TextUtils.isEmpty(overtimeHourlyPay)) {
                        hint = "请设置加班时薪！";
                    } else {
                        salaryModel.setOvertimeHourlyPay(Float.parseFloat(overtimeHourlyPay));
                        String weekendHourlyPay_ = ((EditText) findCachedView(R.id.et_salary_weekendHourlyPay_)).getText().toString();
                        if (TextUtils.isEmpty(weekendHourlyPay_)) {
                            hint = "请设置周末时薪倍数！";
                        } else {
                            salaryModel.setWeekendHourlyPay_(Float.parseFloat(weekendHourlyPay_));
                            String weekendHourlyPay = ((EditText) findCachedView(R.id.et_salary_weekendHourlyPay)).getText().toString();
                            if (TextUtils.isEmpty(weekendHourlyPay)) {
                                hint = "请设置周末时薪！";
                            } else {
                                salaryModel.setWeekendHourlyPay(Float.parseFloat(weekendHourlyPay));
                                String holidayHourlyPay_ = ((EditText) findCachedView(R.id.et_salary_holidayHourlyPay_)).getText().toString();
                                if (TextUtils.isEmpty(holidayHourlyPay_)) {
                                    hint = "请设置节假时薪倍数！";
                                } else {
                                    salaryModel.setHolidayHourlyPay_(Float.parseFloat(holidayHourlyPay_));
                                    String holidayHourlyPay = ((EditText) findCachedView(R.id.et_salary_holidayHourlyPay)).getText().toString();
                                    if (TextUtils.isEmpty(holidayHourlyPay)) {
                                        hint = "请设置节假时薪！";
                                    } else {
                                        salaryModel.setHolidayHourlyPay(Float.parseFloat(holidayHourlyPay));
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // hint is always set on this path, because every branch that does not return true assigns
        // it.
        Toast.makeText(this, hint, Toast.LENGTH_LONG).show();
        return false;
    }

    /**
     * Clears only the derived fields, meaning the normal rate and the three pay fields, and keeps
     * the base and the multipliers.
     */
    private void resetRates() {
        ((EditText) findCachedView(R.id.et_salary_normalHourlyRate)).setText("");
        ((EditText) findCachedView(R.id.et_salary_overtimeHourlyPay)).setText("");
        ((EditText) findCachedView(R.id.et_salary_weekendHourlyPay)).setText("");
        ((EditText) findCachedView(R.id.et_salary_holidayHourlyPay)).setText("");
    }

    /**
     * Writes each stored value through String.valueOf(float), so a whole number such as 4350
     * appears as 4350.0.
     */
    private void showSalary() {
        ((EditText) findCachedView(R.id.et_salary_base)).setText(String.valueOf(salaryModel.getBase()));
        ((EditText) findCachedView(R.id.et_salary_normalHourlyRate)).setText(String.valueOf(salaryModel.getNormalHourlyRate()));
        ((EditText) findCachedView(R.id.et_salary_overtimeHourlyPay_)).setText(String.valueOf(salaryModel.getOvertimeHourlyPay_()));
        ((EditText) findCachedView(R.id.et_salary_overtimeHourlyPay)).setText(String.valueOf(salaryModel.getOvertimeHourlyPay()));
        ((EditText) findCachedView(R.id.et_salary_weekendHourlyPay_)).setText(String.valueOf(salaryModel.getWeekendHourlyPay_()));
        ((EditText) findCachedView(R.id.et_salary_weekendHourlyPay)).setText(String.valueOf(salaryModel.getWeekendHourlyPay()));
        ((EditText) findCachedView(R.id.et_salary_holidayHourlyPay_)).setText(String.valueOf(salaryModel.getHolidayHourlyPay_()));
        ((EditText) findCachedView(R.id.et_salary_holidayHourlyPay)).setText(String.valueOf(salaryModel.getHolidayHourlyPay()));
    }

    private HashMap viewCache;
    /**
     * Caches views by resource id in a map created on first use, so repeated lookups skip
     * findViewById; a view that is not found is stored as null and searched for again on the next
     * call.
     */
    public View findCachedView(int resId) {
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(resId);
        if (view == null) {
            view = findViewById(resId);
            viewCache.put(resId, view);
        }
        return view;
    }
}
