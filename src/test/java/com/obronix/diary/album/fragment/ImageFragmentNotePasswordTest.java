/*
 * Tests the note password dialog that the image tab opens from its qib1 button. Each test hosts a
 * fresh ImageFragment. The helpers open the dialog, type into its first text field and press a
 * button by its label. Results are read from toasts, from the next started activity and from the
 * LitePal PassWordModel and LogModel tables. The tests cover the first-time dialog, which stores a
 * password, and the check dialog, which compares against the stored one and offers a reset that
 * needs a typed confirmation word.
 */
package com.obronix.diary.album.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.activity.ShowNoteActivity;
import com.obronix.diary.album.entity.LogModel;
import com.obronix.diary.album.entity.PassWordModel;

import hduawoi.vbwir.bhwoqp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageFragmentNotePasswordTest {
    /**
     * Root view of the ImageFragment hosted at tab index 0; setUp rebuilds it before every test,
     * so no test reuses another's views.
     */
    private View root;

    @Before
    public void setUp() {
        root = TestSupport.tab(0, ImageFragment.class).requireView();
    }

    /**
     * Clicks qib1 and idles so the dialog is shown, then returns its decor view. This relies on
     * latestDialog being the dialog just opened.
     */
    private View open() {
        root.findViewById(R.id.qib1).performClick();
        TestSupport.idle();
        return TestSupport.latestDialog().getWindow().getDecorView();
    }

    /**
     * Types into the first EditText of whatever dialog is newest, then presses the button with the
     * given label. The reset test calls it on its own, because pressing 重置 leaves a second dialog
     * already showing.
     */
    private static void enter(String text, String button) {
        editText(TestSupport.latestDialog().getWindow().getDecorView()).setText(text);
        TestSupport.clickDialogText(button);
    }

    private void dialog(String text, String button) {
        open();
        enter(text, button);
    }

    /**
     * Depth-first, pre-order search that returns the first EditText found, or null. A view that is
     * neither an EditText nor a ViewGroup fails the loop condition at once and yields null.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Passes only when the latest start targets ShowNoteActivity with the string extra "type"
     * equal to "1".
     */
    private static void assertOpensNotes() {
        Intent next = TestSupport.nextStartedActivity();
        assertEquals(ShowNoteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
    }

    @Test
    public void firstPasswordIsStoredAndOpensNotesButAnEmptyOneIsRefused() {
        // An empty first password shows 密码为空, starts nothing and stores no row, so the first-time
        // dialog still appears on the next open.
        dialog("", "确定");
        assertEquals("密码为空", TestSupport.latestToast());
        assertNull(TestSupport.nextStartedActivity());
        assertEquals(0, LitePal.findAll(PassWordModel.class).size());

        // A non-empty first password is saved as a PassWordModel with type "1" and opens the notes
        // at once.
        dialog("2580", "确定");
        assertOpensNotes();
        assertEquals("2580", LitePal.where("type=?", "1").find(PassWordModel.class).get(0).getPassWord());
    }

    @Test
    public void storedPasswordOpensNotesOnlyWhenTypedRight() {
        dialog("2580", "确定");
        // Drains the start caused by setting the password, so the assertNull that follows only
        // sees the wrong attempt.
        TestSupport.nextStartedActivity();
        dialog("1111", "确定");
        assertEquals("密码错误", TestSupport.latestToast());
        assertNull(TestSupport.nextStartedActivity());
        dialog("2580", "确定");
        assertOpensNotes();
    }

    @Test
    public void resetNeedsTheWordConfirmAndThenClearsNotesAndPassword() {
        dialog("2580", "确定");
        LogModel note = new LogModel();
        note.setContent("secret");
        note.save();

        // Pressing 重置 in the check dialog opens a second dialog that asks for a word. An empty
        // word shows 内容为空, and any word other than 确认, such as 好的, leaves the one note and the one
        // password row in place.
        dialog("", "重置");
        enter("", "确定");
        assertEquals("内容为空", TestSupport.latestToast());
        dialog("", "重置");
        enter("好的", "确定");
        assertEquals(1, LitePal.findAll(LogModel.class).size());
        assertEquals(1, LitePal.findAll(PassWordModel.class).size());

        dialog("", "重置");
        enter("确认", "确定");
        // Only 确认 clears both tables.
        assertEquals("重置完成", TestSupport.latestToast());
        assertEquals(0, LitePal.findAll(LogModel.class).size());
        assertEquals(0, LitePal.findAll(PassWordModel.class).size());
        // With no password left, opening shows the first-time dialog, which has 取消 but no 重置.
        View init = open();
        assertNotNull(TestSupport.findText(init, "取消"));
        assertNull(TestSupport.findText(init, "重置"));
    }
}
