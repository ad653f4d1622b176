/*
 * Runs a focus countdown of minutes length on the 番茄钟 screen. The start/give-up button and the
 * top-bar image only record an action code in pendingAction and call showAd(). onLazyLoad later
 * reads that code on the UI thread, then either starts the countdown or, if one is running, asks
 * whether to end it. The button's label serves as the running flag: startTimer sets it to 放弃 and
 * resetTimer sets it back, and onStop always resets the clock.
 */
package com.obronix.diary.album.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.obronix.diary.album.ad.AdFragment;
import com.obronix.diary.album.view.TimeDownCount;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import hduawoi.vbwir.bhwoqp.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 番茄钟
 */
public class Tab4Frament extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tomatoView)
    TextView tomatoView;
    @BindView(R.id.cancel)
    Button btnCancel;

    /**
     * Built anew by each startTimer; resetTimer cancels it but keeps the reference.
     */
    private TimeDownCount countDownTimer;
    private Handler messageHandler;
    // Created by startTimer for each session, so no idle timer thread is left behind.
    private Timer timer;
    private TimerTask tickTask;

    /**
     * -1 means nothing is pending; onLazyLoad acts on 1 and sets the field back to -1 afterwards.
     */
    private int pendingAction = -1;
    /**
     * Session length in minutes; 25 gives 25 * 60000 = 1,500,000 ms of countdown and the idle text
     * 25:00.
     */
    private int minutes = 25;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {

        topBar.setTitle("番茄钟");
        tomatoView.setText(minutes + ":00");

        topBar.addLeftImageButton(R.mipmap.ic_mine, R.id.top_bar_right_image).setOnClickListener(v -> onRightImageClick(v));
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pendingAction = 1;
                showAd();
            }
        });

    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        // Queued on the UI thread through the top bar; pendingAction is cleared whatever the
        // branch, so one tap leads to one action.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                switch (pendingAction) {
                    case -1:
                        break;
                    case 1:
                        // The label tells whether a session is running: 放弃 means counting, so the
                        // user is asked to confirm ending it, and any other label starts a new
                        // session.
                        if (btnCancel.getText().toString().equals("放弃")) {
                            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
                            builder.setMessage("提示");
                            builder.setTitle("结束关注吗?");
                            builder.addAction("结束", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    // Ending the session stops the countdown and restores the idle
                                    // text and label.
                                    resetTimer();
                                    dialog.dismiss();
                                }
                            });
                            builder.addAction("继续计时", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            });
                            builder.show();
                        } else
                            startTimer();
                        break;
                }
                pendingAction = -1;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment ends any running session, so coming back shows the full idle time
        // again.
        resetTimer();
    }

    private void onRightImageClick(View v) {
        pendingAction = 10;
        showAd();
    }

    private void resetTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // timer is set to null after cancel so that a later startTimer creates a new one, because
        // a cancelled java.util.Timer cannot schedule again.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        tomatoView.setText(minutes + ":00");
        btnCancel.setText("开始关注");
    }

    private void startTimer() {
        btnCancel.setText("放弃");

        timer = new Timer();
        //倒计时
        countDownTimer = new TimeDownCount(minutes * 60000, 1000l) {
            @Override
            public void onFinish() {

                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
                builder.setMessage("提示");
                builder.setTitle("恭喜您，专注成功");
                builder.setCancelable(false);
                builder.setCanceledOnTouchOutside(false);
                builder.addAction("确认", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        resetTimer();
                    }
                });
                builder.show();
            }
        };
        messageHandler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
            }
        };
        tickTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = new Message();
                msg.what = 1;
                messageHandler.sendMessage(msg);
            }
        };
        countDownTimer.setClockShow(tomatoView);
        countDownTimer.start();
        timer.schedule(tickTask, 2000, 1000);
    }
}
