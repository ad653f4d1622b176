/*
 * Tests the 25-minute focus timer. The button with id cancel starts the countdown and then becomes
 * 放弃 (give up), which asks whether to keep timing or end. The countdown is driven by advancing the
 * main looper's clock. Reaching zero shows a success dialog that back does not close, and stopping
 * the host activity resets the timer.
 */
package com.obronix.diary.album.fragment;

import static com.obronix.diary.album.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.obronix.diary.album.activity.FragmentHostActivity;

import hduawoi.vbwir.bhwoqp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Tab4FramentTest {

    /**
     * The clock is shown in tomatoView. The button label is read from the view with id cancel,
     * which serves as both start and give-up.
     */
    static void assertShows(View root, String clock, String label) {
        assertEquals(clock, ((TextView) root.findViewById(R.id.tomatoView)).getText().toString());
        assertEquals(label, ((TextView) root.findViewById(R.id.cancel)).getText().toString());
    }

    @Test
    public void startCountsDownEachSecondAndGiveUpAsksBeforeResetting() {
        View root = open(Tab4Frament.class).requireView();
        View button = root.findViewById(R.id.cancel);
        assertShows(root, "25:00", "开始关注");
        button.performClick();
        idle();
        // Five seconds of looper time take 25:00 to 24:55.
        idleFor(5000);
        assertShows(root, "24:55", "放弃");
        button.performClick();
        idle();
        // 继续计时 keeps the countdown going, so one more second gives 24:54.
        clickDialogText("继续计时");
        idleFor(1000);
        assertShows(root, "24:54", "放弃");
        button.performClick();
        idle();
        // 结束 resets the clock and the label, and 2 s of idling shows that no countdown is still
        // running.
        clickDialogText("结束");
        idleFor(2000);
        assertShows(root, "25:00", "开始关注");
    }

    @Test
    public void zeroShowsAFixedSuccessDialogThatResetsAndStoppingResets() {
        // Hosting through an ActivityController lets the test pause and stop the activity later.
        ActivityController<FragmentHostActivity> host = hostActivity(Tab4Frament.class);
        View root = fragment(host.get(), Tab4Frament.class).requireView();
        View button = root.findViewById(R.id.cancel);
        button.performClick();
        idle();
        // 25 · 60 · 1000 = 1 500 000 ms, the whole countdown.
        idleFor(25 * 60 * 1000L);
        Dialog dialog = latestDialog();
        assertNotNull(findText(dialog.getWindow().getDecorView(), "恭喜您，专注成功\u200B"));
        // Back is ignored; only 确认 closes the dialog, and it also resets the timer.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        clickDialogText("确认");
        assertShows(root, "25:00", "开始关注");

        button.performClick();
        idle();
        idleFor(3000);
        // Pausing and stopping the host three seconds into a countdown resets it, and 2 s more of
        // idling leaves it at 25:00.
        host.pause().stop();
        idleFor(2000);
        assertShows(root, "25:00", "开始关注");
    }
}
