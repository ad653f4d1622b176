/*
 * Creates or edits a diary entry. An intent "type" of 0 means new; 1 means edit, with the entry
 * passed as a serialized LogModel that fills the fields. Saving reads the title, content and
 * weather fields and needs at least one of title or content to be non-blank. It stamps the entry
 * with the current weekday, month and day, then inserts a row or updates the edited row by id, and
 * closes the screen either way.
 */
package com.obronix.diary.album.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.entity.LogModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

import java.text.SimpleDateFormat;

import org.litepal.LitePal;

public class LogActivity extends AdActivity {
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.content)
    EditText et_content;
    @BindView(androidx.media.R.id.title)
    EditText et_title;
    @BindView(R.id.weather)
    EditText et_weather;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(androidx.appcompat.R.id.add)
    TextView add;
    private int type;//0:新增，1：修改
    /**
     * Database id of the edited entry, used as the row to update; it is set only when type is 1.
     */
    private long id;
    /**
     * Written to the record on every save; in this class it is set only from the edited model.
     */
    private String imagePath;
    private String weather;
    private LogModel model;

    /**
     * Title and content are refreshed from the text fields at the start of each save.
     */
    private String title;
    private String content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }


    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveLog();
    }

    @Override
    protected void initView() {

        topbar.setTitle("私密日记记录");
        topbar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        topbar.addRightTextButton("保存", R.id.top_bar_right_image).setOnClickListener(view -> onSaveClick(view));
        // A missing extra counts as 0, the new-entry mode.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            // Edit mode expects the "model" extra passed by start.
            model = (LogModel) getIntent().getSerializableExtra("model");
            id = model.getId();
            et_title.setText(model.getTitle());
            et_content.setText(model.getContent());
            et_weather.setText(model.getWeather());
            imagePath = model.getImg();
            // Shows the stored image for the entry being edited.
            Glide.with(mActivity).load(imagePath).into(img);
        }

        loadBanner(bannerView, findViewById(R.id.bannerView2));

    }


    private void saveLog() {
        title = et_title.getText().toString();
        weather = et_weather.getText().toString();
        content = et_content.getText().toString();
        // Nothing is saved only when both are blank after trimming; e.g. a blank title with
        // content "hi" still saves.
        if (content.trim().isEmpty() && title.trim().isEmpty()) {
            showTip(topbar, "请输入内容！");
            return;
        }
        // "EEE" gives the abbreviated weekday in the default locale; the month pattern adds the 月
        // suffix, and "dd" pads the day, e.g. "03".
        SimpleDateFormat formatter = new SimpleDateFormat("EEE");
        String date = formatter.format(System.currentTimeMillis());
        SimpleDateFormat formatter2 = new SimpleDateFormat("MM月");
        SimpleDateFormat formatter3 = new SimpleDateFormat("dd");

        String month = formatter2.format(System.currentTimeMillis());
        String day = formatter3.format(System.currentTimeMillis());
        // New entries get type "0" and are inserted as a fresh row.
        if (type == 0) {
            LogModel model1 = new LogModel();
            model1.setImg(imagePath);
            model1.setMonth(month);
            model1.setDate(date);
            model1.setDay(day);
            model1.setType("0");
            model1.setTitle(title);
            model1.setContent(content);
            model1.setWeather(weather);
            model1.save();
        } else {
            // An update leaves type unchanged; the weekday is refreshed with month and day.
            ContentValues values = new ContentValues();
            values.put("date", date);
            values.put("content", content);
            values.put("title", title);
            values.put("img", imagePath);
            values.put("month", month);
            values.put("day", day);
            values.put("weather", weather);
            // Updates only the row whose id matches the edited model.
            LitePal.update(LogModel.class, values, id);
        }
        // The screen closes after both insert and update, returning to the caller.
        finish();
    }

    /**
     * Pass type 1 with the entry to edit it; for a new entry the model is not read.
     */
    public static void start(Context context, LogModel model, int type) {
        Intent starter = new Intent(context, LogActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("model", model);
        context.startActivity(starter);
    }
}
