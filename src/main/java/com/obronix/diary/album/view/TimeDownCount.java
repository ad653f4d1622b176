package com.obronix.diary.album.view;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.Locale;

/**
 * A countdown that shows the time left as mm:ss on its clock view each tick.
 */
public abstract class TimeDownCount extends CountDownTimer {
    private TextView clockShow;

    public TimeDownCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setClockShow(TextView clockShow) {
        this.clockShow = clockShow;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Without a clock view, ticks still run but display nothing.
        if (clockShow != null) {
            // Rounds up so the display never reads 00:00 early. For example, 1 ms shows 00:01 and
            // 59 999 ms shows 01:00. Beyond 99 minutes the minute field grows past two digits.
            long seconds = (millisUntilFinished + 999) / 1000;
            clockShow.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
        }
    }
}
