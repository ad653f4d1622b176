/*
 * Hosts HomeFragment in FragmentHostActivity and checks its countdown list of Matter rows stored
 * through LitePal, using the seed, texts, cell and menu helpers from CountDateActivityTest. A
 * matter 20 days ahead appears in the header, and the left top-bar button opens MatterAddActivity.
 * After a pause and resume, a newly seeded past matter is listed ahead of the future one. The
 * right-icon menu either opens TypeListActivity or, once confirmed, deletes every matter, which
 * resets the header and empties the list.
 */
package com.obronix.diary.album.fragment;

import static com.obronix.diary.album.activity.CountDateActivityTest.cell;
import static com.obronix.diary.album.activity.CountDateActivityTest.menu;
import static com.obronix.diary.album.activity.CountDateActivityTest.seed;
import static com.obronix.diary.album.activity.CountDateActivityTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.activity.FragmentHostActivity;
import com.obronix.diary.album.activity.MatterAddActivity;
import com.obronix.diary.album.activity.TypeListActivity;
import com.obronix.diary.album.entity.Matter;

import hduawoi.vbwir.bhwoqp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Test
    public void pageShowsSortedMattersReloadsOnResumeAndItsMenuWorks() {
        seed("元旦", 20, 0);
        ActivityController<FragmentHostActivity> host = TestSupport.hostActivity(HomeFragment.class);
        Activity a = host.get();
        // The header row's texts start with the name, 20, the day unit and the target-date label.
        assertTrue(texts(a.findViewById(R.id.title).getParent()).startsWith("元旦|20|天|目标日："));

        a.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertEquals(MatterAddActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
        seed("生日", -3, 0);
        // Pausing and then resuming makes the page reload, which is how the matter seeded after
        // launch reaches the list.
        host.pause().resume();
        TestSupport.idle();
        // The matter 3 days in the past is sorted ahead of the one 20 days ahead, and is worded as
        // already passed.
        assertTrue(texts(cell(a, R.id.main_recycler_view, 0)).startsWith("|生日|已经过了|3|"));
        assertTrue(texts(cell(a, R.id.main_recycler_view, 1)).startsWith("距离|元旦|还有|20|"));

        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        TestSupport.idle();
        menu("查看所有倒数日");
        assertEquals(TypeListActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        TestSupport.idle();
        menu("删除所有倒数日");
        // Deletion runs only after the confirmation dialog is accepted.
        TestSupport.clickDialogText("确认");
        assertEquals(0, LitePal.findAll(Matter.class).size());
        // With no matters left, the header shows its placeholder with an empty day count.
        assertEquals("还未添加倒数日||天|", texts(a.findViewById(R.id.title).getParent()));
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) a.findViewById(R.id.main_recycler_view)).getAdapter().getItemCount());
    }
}
