/*
 * Creates or edits one LogModel entry holding title, content and weather text, stamped with the
 * current weekday, month and day. start passes a mode and a model. initView reads the mode and, in
 * edit mode, fills the inputs and shows the stored image. The save action then inserts a new row
 * with type "2" or updates the row whose id was captured at startup, and closes the screen.
 * imgPath and id carry state from initView to save.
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

public class AddPillowActivity extends AdActivity {



    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(androidx.media.R.id.title)
    EditText et_title;

    @BindView(R.id.content)
    EditText et_content;
    @BindView(R.id.weather)
    EditText et_weather;
    @BindView(androidx.appcompat.R.id.add)
    TextView add;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private String title;
    private String content;

    private String imgPath;
    private LogModel model;
    private String weather;
    /**
     * Mode from the intent, defaulting to 0. In save, 0 creates and every other value takes the
     * update branch. In initView, only 1 loads the passed model.
     */
    private int type;
    /**
     * Row id of the entry being edited, set in initView. It stays 0 in create mode, where save
     * does not read it.
     */
    private long id;



    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        save();
    }

    /**
     * Rejects the save only when both title and content are blank after trimming; weather alone
     * does not count. An entry with only a title such as " a " is accepted and stored with its
     * untrimmed text.
     */
    private void save() {
        title = et_title.getText().toString();
        weather=et_weather.getText().toString();
        content = et_content.getText().toString();
        if (content.trim().isEmpty()&&title.trim().isEmpty()) {
            showTip(topbar, "请输入内容！");
            return;
        }
        // Each date part is formatted from its own currentTimeMillis call with the default locale.
        // Month keeps the literal 月 suffix, so a save on the fifth of March gives "03月" and day
        // "05".
        String week = new SimpleDateFormat("EEE").format(System.currentTimeMillis());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM月");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd");
        String month = dateFormat.format(System.currentTimeMillis());
        String day = dateFormat2.format(System.currentTimeMillis());
        // Create mode builds a fresh entity. Its type is fixed to "2" here, while AddPourActivity
        // writes "1" into the same LogModel table.
        if (type == 0) {
            LogModel model = new LogModel();
            model.setImg(imgPath);
            model.setMonth(month);
            model.setDate(week);
            model.setDay(day);
            model.setType("2");
            model.setTitle(title);
            model.setContent(content);
            model.setWeather(weather);
            model.save();
        } else {
            // The update leaves type unchanged; the weekday is refreshed with month and day.
            ContentValues values = new ContentValues();
            values.put("date", week);
            values.put("content", content);
            values.put("title", title);
            values.put("img", imgPath);
            values.put("month", month);
            values.put("day", day);
            values.put("weather", weather);
            // Updates by primary key the row whose id was captured in initView. Columns not put
            // into values keep their stored contents.
            LitePal.update(LogModel.class, values, id);
        }
        // Both branches close the screen right after writing. The blank-input case has already
        // returned and keeps the screen open.
        finish();
    }



    /**
     * Type 0 creates a new entry, whatever model is passed. Type 1 needs a non-null LogModel,
     * because initView calls its getters straight away. The model travels as a Serializable extra.
     */
    public static void start(Context context, LogModel model, int type) {
        Intent intent = new Intent(context, AddPillowActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_pillow;
    }

    @Override
    protected void initView() {
        topbar.setTitle("悄悄话添加");
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        // The save button takes its view id from the app resources. Its click goes through
        // onSaveClick to save.
        topbar.addRightTextButton("保存", R.id.top_bar_right_image).setOnClickListener(this::onSaveClick);
        type = getIntent().getIntExtra("type", 0);
        // Only edit mode preloads the inputs. The image path is kept in imgPath so that save
        // writes it back unchanged.
        if (type == 1) {
            model = (LogModel) getIntent().getSerializableExtra("model");
            id = model.getId();
            et_title.setText(model.getTitle());
            et_content.setText(model.getContent());
            et_weather.setText(model.getWeather());

            imgPath = model.getImg();
            Glide.with(activity).load(imgPath).into(img);
        }
        // Both banner containers go to the base class's loader. The second is looked up here with
        // findViewById rather than through a bound field.
        loadBanner(bannerView, findViewById(R.id.bannerView2));


    }
}
