/*
 * Tests the goal page, which hosts its lists as child fragments. One test posts a TARGET_ADD event
 * while the pending list is detached and checks that the goal appears once the list is attached
 * again. The other checks that the add dialog asks for the title, the target date and the start
 * date in that order, and that it then saves a pending goal shown at once. pick drives the
 * platform DatePickerDialog that a date field opens.
 */
package com.obronix.diary.album.fragment;

import static com.obronix.diary.album.TestSupport.*;
import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obronix.diary.album.entity.MessageEvent;
import com.obronix.diary.album.entity.TargetModel;

import hduawoi.vbwir.bhwoqp.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TargetFragmentTest {

    /**
     * Opens the picker from the field, sets the date and presses OK. The month is zero-based, so
     * (2030, 0, 5) is stored as 2030年1月5日.
     */
    static void pick(View field, int year, int month, int day) {
        field.performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void aGoalAddedWhileThePendingListHasNoViewShowsWhenItReturns() {
        // The first child fragment is the pending list. Detaching it destroys its view while the
        // fragment stays in the manager.
        FragmentManager pages = open(TargetFragment.class).getChildFragmentManager();
        Fragment pending = pages.getFragments().get(0);
        pages.beginTransaction().detach(pending).commitNow();
        TargetModel goal = new TargetModel();
        goal.setTitle("游泳");
        goal.setDate("2030年1月5日");
        goal.setStartDate("2029年12月31日");
        goal.save();
        // The event reaches the list while it has no view. The test requires that no ERROR entry
        // is logged under the EventBus tag, and that after reattaching, the rebuilt view shows the
        // goal.
        EventBus.getDefault().post(new MessageEvent(MessageEvent.TARGET_ADD, goal));
        assertTrue(ShadowLog.getLogsForTag("EventBus").stream().noneMatch(log -> log.type == Log.ERROR));
        pages.beginTransaction().attach(pending).commitNow();
        idle();
        assertNotNull(findText(pending.requireView(), "游泳"));
    }

    @Test
    public void addDialogAsksForEachEmptyFieldThenSavesAPendingGoalShownAtOnce() {
        View root = open(TargetFragment.class).requireView();
        root.findViewById(R.id.top_bar_right_image).performClick();
        idleFor(300);
        Dialog dialog = latestDialog();
        View confirm = dialog.findViewById(R.id.tv_confirm);
        // Each press with a field still missing shows a toast naming the first missing field, and
        // the dialog stays open.
        confirm.performClick();
        assertEquals("请输入标题", latestToast());
        ((EditText) dialog.findViewById(R.id.et_target_title)).setText("读书");
        confirm.performClick();
        assertEquals("请选择目标日期", latestToast());
        pick(dialog.findViewById(R.id.et_target_date), 2030, 0, 5);
        confirm.performClick();
        assertEquals("请选择开始日期", latestToast());
        assertTrue(dialog.isShowing());
        pick(dialog.findViewById(R.id.et_target_start_date), 2029, 11, 31);
        // With all three fields filled, the dialog closes and the goal is saved as pending. Its
        // card shows both dates, and the empty-list hint is gone.
        confirm.performClick();
        idle();

        assertFalse(dialog.isShowing());
        List<TargetModel> pending = TargetModel.findToBeCompleted();
        assertEquals(1, pending.size());
        assertEquals("读书", pending.get(0).getTitle());
        assertEquals("2030年1月5日", pending.get(0).getDate());
        assertEquals("2029年12月31日", pending.get(0).getStartDate());
        assertNotNull(findText(root, "目标时间：2030年1月5日\n开始时间：2029年12月31日"));
        assertNull(findText(root, "还没有目标哦~"));
    }
}
