/*
 * Tests the pending and completed goal lists inside TargetFragment. Goals are stored directly with
 * due dates relative to today, then handled through the menu that opens when a row is tapped.
 * Completing needs a completion date and moves the goal to the completed list, where it can be
 * deleted. Giving up shows the days past or left and, once confirmed, deletes the goal, while back
 * leaves it untouched.
 */
package com.obronix.diary.album.fragment.target;

import static com.obronix.diary.album.TestSupport.*;
import static org.junit.Assert.*;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.obronix.diary.album.entity.TargetModel;
import com.obronix.diary.album.fragment.TargetFragment;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import hduawoi.vbwir.bhwoqp.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TargetListsTest {

    /**
     * Builds a date the given number of days from today in the unpadded 年月日 form the goals store.
     * Calendar.add carries over into the month and year.
     */
    static String inDays(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return c.get(Calendar.YEAR) + "年" + (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
    }

    /**
     * The start date is fixed and type 0 is set; goals saved this way show in the pending list.
     */
    static void goal(String title, String date) {
        TargetModel model = new TargetModel();
        model.setTitle(title);
        model.setDate(date);
        model.setStartDate("2020年1月1日");
        model.setType(0);
        model.save();
    }

    /** Taps the goal's row, then the item of the menu it opens. */
    static void menu(View root, String title, String item) {
        ((View) findText(root, title).getParent()).performClick();
        // The row's parent, not the title text, is clicked, and the menu dialog needs an idle pass
        // before it can be read.
        idle();
        View view = findText(latestDialog().getWindow().getDecorView(), item);
        // Climbs from the item's label up to the enclosing QMUIDialogMenuItemView, because the
        // click that runs the menu action is handled there.
        while (!(view instanceof QMUIDialogMenuItemView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    @Test
    public void completingMovesTheGoalToTheCompletedListWhereItCanBeDeleted() {
        goal("跑步", inDays(5));
        View root = open(TargetFragment.class).requireView();
        menu(root, "跑步", "完成");
        Dialog dialog = latestDialog();
        // Saving without a completion date is refused with a toast.
        dialog.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择完成日期！", latestToast());
        dialog.findViewById(R.id.et_target_complete_date).performClick();
        idle();
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        // Month index 2 is stored as month 3 in the completion text.
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        dialog.findViewById(R.id.tv_save).performClick();
        idle();
        // The save asks for confirmation before the goal moves.
        clickDialogText("确定");

        // The goal has left the pending list and carries the chosen date, so only the pending list
        // shows its empty hint.
        assertTrue(TargetModel.findToBeCompleted().isEmpty());
        assertEquals("2024年3月5日", TargetModel.findComplete().get(0).getCompleteDate());
        assertNotNull(findText(root, "还没有目标哦~"));
        assertNull(findText(root, "还没有已完成目标哦~"));
        // A completed card lists the target, start and completion dates on separate lines.
        String shown = "目标时间：" + inDays(5) + "\n开始时间：2020年1月1日\n完成时间：2024年3月5日";
        assertNotNull(findText(root, shown));

        menu(root, "跑步", "删除");
        clickDialogText("确定");
        assertTrue(LitePal.findAll(TargetModel.class).isEmpty());
        assertNotNull(findText(root, "还没有已完成目标哦~"));
    }

    @Test
    public void giveUpShowsDaysPastOrLeftAndDeletesLikeDelete() {
        // One goal is three days overdue and one is ten days ahead, which gives the two texts 已过3天
        // and 还有10天 in the give-up dialog.
        goal("早起", inDays(-3));
        goal("学琴", inDays(10));
        View root = open(TargetFragment.class).requireView();
        menu(root, "早起", "放弃");
        assertEquals("已过3天", ((TextView) latestDialog().findViewById(R.id.tv_target_surplus_date)).getText().toString());
        // 放弃 and then 确定 delete the overdue goal.
        clickDialogText("放弃");
        clickDialogText("确定");
        menu(root, "学琴", "放弃");
        assertEquals("还有10天", ((TextView) latestDialog().findViewById(R.id.tv_target_surplus_date)).getText().toString());
        // Back closes the second give-up dialog without deleting, leaving exactly one goal.
        latestDialog().onBackPressed();
        assertEquals(1, LitePal.findAll(TargetModel.class).size());

        menu(root, "学琴", "删除");
        clickDialogText("确定");
        assertTrue(LitePal.findAll(TargetModel.class).isEmpty());
        assertNotNull(findText(root, "还没有目标哦~"));
    }
}
