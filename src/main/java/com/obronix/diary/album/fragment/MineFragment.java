/*
 * Builds the "Mine" settings screen: a top bar with a white title, an icon that toggles
 * personalized ads, links to privacy and ICP pages, and a feedback panel that slides in and out.
 * The layout comes from getLayoutId, and initView sets the title and picks the icon from AdConfig.
 * Every tap then arrives in viewClick, which switches on the view id. The advice, close and submit
 * branches share the panel clAdvice and its text box etDes, and showView and hideView animate the
 * panel in and out.
 */
package com.obronix.diary.album.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.obronix.diary.album.activity.IcpActivity;
import com.obronix.diary.album.activity.PrivacyActivity;
import com.obronix.diary.album.ad.AdFragment;
import com.obronix.diary.album.ad.AdConfig;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.util.QMUIDirection;
import com.qmuiteam.qmui.util.QMUIViewHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import hduawoi.vbwir.bhwoqp.R;

public class MineFragment extends AdFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.cl_advice)
    ConstraintLayout clAdvice;
    /**
     * Text box inside the feedback panel; it is cleared on close and after a confirmed submit, so
     * a reopened panel starts empty.
     */
    @BindView(R.id.et_des)
    EditText etDes;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        QMUIQQFaceView title = topBar.setTitle("我的");
        title.setTextColor(Color.WHITE);

        // The icon is read back from AdConfig on each view creation, so it reflects the stored
        // flag rather than the last tap.
        if (AdConfig.isPersonalizedAdEnabled())
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        else
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
    }

    /**
     * MineFragment_ViewBinding wires each of the seven ids listed here to this method.
     */
    @OnClick({R.id.tv_icp, R.id.qib_user_notice, R.id.qib_close, R.id.qib_private, R.id.qib_advice, R.id.qib_submit, R.id.qib_user})
    public void viewClick(View view) {
        switch (view.getId()) {
            // Both legal pages open PrivacyActivity; only the int argument differs, 1 here and 0
            // for qib_private.
            case R.id.qib_user:
                PrivacyActivity.launch(activity, 1);
                break;
            case R.id.qib_private:
                PrivacyActivity.launch(activity, 0);
                break;
            case R.id.tv_icp:
                startActivity(new Intent(context, IcpActivity.class));
                break;
            case R.id.qib_user_notice:
                // Reads the current flag and flips it, setting the matching icon and showing a
                // toast, so the icon stays in step with AdConfig.
                if (AdConfig.isPersonalizedAdEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdConfig.setPersonalizedAdEnabled(false);
                    Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdConfig.setPersonalizedAdEnabled(true);
                    Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.qib_advice:
                showView(clAdvice);
                break;
            case R.id.qib_close:
                // The text is cleared before the slide-out, so discarded feedback is not shown
                // when the panel next opens.
                etDes.setText("");
                hideView(clAdvice);
                break;
            case R.id.qib_submit:
                // The feedback is only acknowledged locally; nothing is sent anywhere.
                QMUIDialog.MessageDialogBuilder builder;
                // Trimming makes whitespace-only input count as empty, so "   " gets the prompt
                // dialog. That dialog's button only dismisses it, leaving the panel open with its
                // text.
                if (etDes.getText().toString().trim().isEmpty()) {
                    builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setMessage("请多写几个字呗~");
                    builder.addAction("确定", (dialog, which) -> dialog.dismiss());
                } else {
                    builder = new QMUIDialog.MessageDialogBuilder(activity);
                    builder.setMessage("您的反馈已经提交，我们会尽快查看，谢谢您的反馈！");
                    builder.addAction("确定", (dialog, which) -> onFeedbackConfirmed(dialog, which));
                }
                builder.show();
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the user confirms the submit dialog: the panel slides out, its text is cleared,
     * then the dialog closes.
     */
    private void onFeedbackConfirmed(QMUIDialog dialog, int which) {
        hideView(clAdvice);
        etDes.setText("");
        dialog.dismiss();
    }

    /**
     * Slides the view up from the bottom with a duration of 500, and sets it VISIBLE only when the
     * animation ends.
     */
    private void showView(View view) {
        QMUIViewHelper.slideIn(view, 500, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, true, QMUIDirection.BOTTOM_TO_TOP);
    }

    /**
     * Slides the view downward with a duration of 200, shorter than the 500 of showView; its
     * listener takes no action at any stage.
     */
    private void hideView(View view) {
        QMUIViewHelper.slideOut(view, 200, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }


            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, true, QMUIDirection.TOP_TO_BOTTOM);
    }
}
