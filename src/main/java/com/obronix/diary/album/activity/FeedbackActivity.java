/*
 * Feedback form with a description and a contact field. The submit button reaches onViewClick
 * through the listener set in FeedbackActivity_ViewBinding. The entered text is read only for the
 * emptiness check here.
 */
package com.obronix.diary.album.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.obronix.diary.album.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import hduawoi.vbwir.bhwoqp.R;

public class FeedbackActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.edit_des)
    EditText editDes;
    @BindView(R.id.edit_phone)
    EditText editPhone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        topBar.setTitle("意见反馈").setTextColor(Color.BLACK);
        // A left image button reuses the top_bar_right_image id and closes the screen.
        topBar.addLeftImageButton(R.mipmap.back_black, R.id.top_bar_right_image).setOnClickListener(view -> onBackClick(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    @OnClick({R.id.btnSubmit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                String des = editDes.getText().toString();
                String phone = editPhone.getText().toString();
                // Rejects only when both trimmed fields are empty: "  " and "" gets the prompt,
                // while "" and "123" counts as submitted and closes the screen.
                if (des.trim().isEmpty() && phone.trim().isEmpty()){
                    Toast.makeText(mContext, "未输入评价及联系方式", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(mContext, "已提交", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
