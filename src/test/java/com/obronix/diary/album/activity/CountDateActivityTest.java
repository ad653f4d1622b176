/*
 * Tests the countdown screens against a LitePal database filled by the seed and type helpers. It
 * covers the main list's header and sorted, coloured grid, the add page with its empty-text check,
 * date picker and type spinner, the detail page opened from a cell, and the menu that lists types,
 * queries by type or deletes every countdown. texts flattens a view tree to one "|"-joined string,
 * so a whole cell or header is compared in one assertion. next checks which activity was started
 * before launching it, and open, next and menu idle the looper so loaded data has reached the
 * views.
 */
package com.obronix.diary.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.entity.Matter;
import com.obronix.diary.album.entity.TypeBean;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogMenuItemView;

import hduawoi.vbwir.bhwoqp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountDateActivityTest {

    /**
     * Saves a countdown dated days from now, past when days is negative, and returns it for its
     * exact target date.
     */
    public static Matter seed(String text, int days, long typeId) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        Matter m = new Matter();
        m.setMatterContent(text);
        m.setTargetDate(c.getTime());
        m.setTypeId(typeId);
        m.save();
        return m;
    }

    public static long type(String name) {
        // Saves a type with a fixed icon path and returns its generated id, to pass as a
        // countdown's typeId.
        TypeBean t = new TypeBean(name, "book_icon/ico_0@3x.png");
        t.save();
        return t.getId();
    }

    /** The texts under v joined by "|". */
    public static String texts(Object o) {
        // A TextView yields its text and any other leaf yields "", so a leading image gives a
        // leading "|": an image, then "a" and "b", flattens to "|a|b".
        View v = (View) o;
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder b = new StringBuilder();
        // Children are visited depth-first in order; the instanceof check stops the loop at views
        // that are not groups.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(i > 0 ? "|" : "").append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    public static View cell(Activity a, int id, int position) {
        // The position must already be laid out, or this throws.
        return ((RecyclerView) a.findViewById(id)).findViewHolderForAdapterPosition(position).itemView;
    }

    public static void menu(String item) {
        // Walks up from the found text to the menu item view, which carries the click.
        View v = TestSupport.findText(TestSupport.latestDialog().getWindow().getDecorView(), item);
        while (!(v instanceof QMUIDialogMenuItemView)) v = (View) v.getParent();
        v.performClick();
        TestSupport.idle();
    }

    static ActivityController<CountDateActivity> open() {
        ActivityController<CountDateActivity> c = Robolectric.buildActivity(CountDateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CountDateActivity.class)).setup();
        // Idling after setup lets the list and header be filled before tests read them.
        TestSupport.idle();
        return c;
    }

    static Activity next(Class<?> expected) throws Exception {
        Intent intent = TestSupport.nextStartedActivity();
        // Fails if another activity was started, then launches the started one and idles.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Activity a = TestSupport.launch(intent);
        TestSupport.idle();
        return a;
    }

    static String day(Date d, String pattern) {
        // Formats with the default locale, matching how the screens print dates.
        return new SimpleDateFormat(pattern).format(d);
    }

    @Test
    public void headerShowsFirstStoredAndGridIsSortedShortenedAndColoured() {
        // The header shows the first stored countdown, while the grid sorts by target date: past
        // (-3), today (0), then 30 days.
        Matter first = seed("国庆节快乐", 30, 0);
        Matter past = seed("生日派对快乐", -3, 0);
        seed("今天", 0, 0);
        Activity a = open().get();
        assertEquals("国庆节快乐|30|天|目标日：" + day(first.getTargetDate(), "yyyy-MM-dd日 EE"),
                texts(a.findViewById(R.id.title).getParent()));
        // Six characters are cut to the first four plus "..."; a past date reads as days already
        // passed, with the date in year-month-day form.
        assertEquals("|生日派对...|已经过了|3|" + day(past.getTargetDate(), "yyyy年MM月dd日"), texts(cell(a, R.id.main_recycler_view, 0)));
        assertTrue(texts(cell(a, R.id.main_recycler_view, 1)).startsWith("距离|今天|还有|0|"));
        assertTrue(texts(cell(a, R.id.main_recycler_view, 2)).startsWith("距离|国庆节快乐|还有|30|"));
        // The past cell takes the expired colour, and today's cell counts as future.
        assertEquals(ContextCompat.getColor(a, R.color.expired),
                cell(a, R.id.main_recycler_view, 0).findViewById(R.id.header_linear).getBackgroundTintList().getDefaultColor());
        assertEquals(ContextCompat.getColor(a, R.color.future),
                cell(a, R.id.main_recycler_view, 1).findViewById(R.id.header_linear).getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void addRefusesEmptyTextThenStoresTheMatterAndTheListShowsItOnResume() throws Exception {
        type("生活");
        long festival = type("节日");
        seed("元旦", 20, festival);
        ActivityController<CountDateActivity> c = open();
        View add = null;
        // The add control is the top-bar touchable with id qmui_topbar_item_left_back.
        for (View v : c.get().getWindow().getDecorView().findViewById(R.id.topbar).getTouchables()) {
            if (v.getId() == R.id.qmui_topbar_item_left_back) add = v;
        }
        add.performClick();
        Activity page = next(MatterAddActivity.class);
        TestSupport.clickText(page.getWindow().getDecorView(), "保存");
        // Saving with no text shows a toast and keeps the page open.
        assertEquals("请输入内容", TestSupport.latestToast());
        assertFalse(page.isFinishing());

        ((EditText) page.findViewById(R.id.et_matter_content)).setText("春节");
        page.findViewById(R.id.tv_matter_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) TestSupport.latestDialog();
        // DatePicker months start at 0, so month 1 is February: "2030-02-03".
        picker.updateDate(2030, 1, 3);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        ((Spinner) page.findViewById(R.id.sp_matter_type)).setSelection(1);
        TestSupport.clickText(page.getWindow().getDecorView(), "保存");
        assertTrue(page.isFinishing());
        Matter saved = LitePal.where("matterContent=?", "春节").find(Matter.class).get(0);
        assertEquals(festival, saved.getTypeId());
        assertEquals("2030-02-03", day(saved.getTargetDate(), "yyyy-MM-dd"));
        assertTrue(saved.getCreateDate() != null);

        // Pausing and resuming reloads the list; the new countdown sorts after 元旦 because its date
        // is later.
        c.pause().resume();
        TestSupport.idle();
        assertEquals(2, ((RecyclerView) c.get().findViewById(R.id.main_recycler_view)).getAdapter().getItemCount());
        assertTrue(texts(cell(c.get(), R.id.main_recycler_view, 1)).startsWith("距离|春节|还有|"));
    }

    @Test
    public void tappingACellOpensItsDetail() throws Exception {
        seed("元旦", 20, 0);
        Matter past = seed("生日", -3, 0);
        // Position 0 holds the past countdown, since the grid is sorted by date.
        cell(open().get(), R.id.main_recycler_view, 0).performClick();
        Activity detail = next(MatterDetailActivity.class);
        assertEquals("生日|已经过了|3|天|目标日：" + day(past.getTargetDate(), "yyyy-MM-dd"),
                texts(detail.findViewById(R.id.tv_detail_date).getParent()));
    }

    @Test
    public void menuListsTypesWithTheirMattersAndDeletesAllAfterAsking() throws Exception {
        long life = type("生活");
        long festival = type("节日");
        seed("生日", -3, life);
        seed("散步", 0, life);
        seed("元旦", 20, festival);
        Activity a = open().get();
        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        TestSupport.idle();
        menu("查看所有倒数日");
        Activity types = next(TypeListActivity.class);
        // Each type row shows its name and how many countdowns use it.
        assertEquals("|生活|2", texts(cell(types, R.id.rv_type, 0)));
        assertEquals("|节日|1", texts(cell(types, R.id.rv_type, 1)));
        // A long press on a type row starts nothing.
        TestSupport.longPress(cell(types, R.id.rv_type, 1));
        assertNull(TestSupport.nextStartedActivity());
        cell(types, R.id.rv_type, 1).performClick();
        Activity query = next(QueryByTypeActivity.class);
        RecyclerView list = query.findViewById(R.id.rv_query_type);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("元旦|还有|20|天", texts(cell(query, R.id.rv_query_type, 0)));
        cell(query, R.id.rv_query_type, 0).performClick();
        assertTrue(texts(next(MatterDetailActivity.class).findViewById(R.id.tv_detail_date).getParent()).startsWith("元旦|还有|20|"));

        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        TestSupport.idle();
        menu("删除所有倒数日");
        // Cancelling keeps all three rows; only the confirmation deletes.
        TestSupport.clickDialogText("取消");
        assertEquals(3, LitePal.findAll(Matter.class).size());
        a.findViewById(R.id.qmui_dialog_edit_right_icon).performClick();
        TestSupport.idle();
        menu("删除所有倒数日");
        TestSupport.clickDialogText("确认");
        assertEquals(0, LitePal.findAll(Matter.class).size());
        // With nothing stored, the header shows its placeholder and an empty day count.
        assertEquals("还未添加倒数日||天|", texts(a.findViewById(R.id.title).getParent()));
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.main_recycler_view)).getAdapter().getItemCount());
    }
}
