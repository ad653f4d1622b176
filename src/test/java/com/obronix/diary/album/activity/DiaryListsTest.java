/*
 * Tests the three diary lists: notes, whispers and pour-outs. They share LogModel rows and differ
 * only by the "type" value. addAndEdit runs the same flow on each list: add two entries through
 * the list's editor, check they show newest first, edit the older one and check the stored rows. A
 * row of another type is seeded first to prove each list filters by type. save launches an editor
 * for an intent, fills it and presses save, and the caller checks isFinishing to see whether the
 * save was accepted.
 */
package com.obronix.diary.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.entity.LogModel;

import hduawoi.vbwir.bhwoqp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class DiaryListsTest {

    private static Activity save(Intent intent, String title, String content) throws Exception {
        // Each call launches a fresh editor, so one intent can be saved several times.
        Activity editor = TestSupport.launch(intent);
        ((EditText) editor.findViewById(R.id.title)).setText(title);
        ((EditText) editor.findViewById(R.id.content)).setText(content);
        TestSupport.clickText(editor.getWindow().getDecorView(), "保存");
        TestSupport.idle();
        return editor;
    }

    private static RecyclerView list(Activity screen) {
        return screen.findViewById(R.id.list1);
    }

    /**
     * Reads only attached children, in screen order.
     */
    private static List<String> shown(Activity screen, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list(screen).getChildCount(); i++) {
            texts.add(((TextView) list(screen).getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Returns null if the click started nothing.
     */
    private static Intent tap(View view) {
        view.performClick();
        TestSupport.idle();
        return TestSupport.nextStartedActivity();
    }

    /**
     * Adds "a" then "b" through the list's add screen, edits "a" to "a2" and checks the list and the
     * stored rows at each step; a row of another kind stays out of the list.
     */
    private static ActivityController<? extends Activity> addAndEdit(Class<? extends Activity> type, Class<?> editor,
                                                                     int shownId, String kind, String otherKind) throws Exception {
        // A row of otherKind must stay out of this list.
        LogModel other = new LogModel();
        other.setType(otherKind);
        other.setContent("other");
        other.save();
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type).setup();
        TestSupport.idle();
        assertNotNull(TestSupport.findText(screen.get().getWindow().getDecorView(), "暂无数据"));

        Intent add = tap(screen.get().findViewById(R.id.add));
        assertEquals(editor.getName(), add.getComponent().getClassName());
        assertTrue(save(add, "a", "a").isFinishing());
        assertTrue(save(add, "b", "b").isFinishing());
        // Pausing and resuming refreshes the list; the newest entry comes first.
        screen.pause().resume();
        TestSupport.idle();
        assertEquals(Arrays.asList("b", "a"), shown(screen.get(), shownId));

        // "a" was written on another day: the edit moves it to today, weekday included.
        ContentValues written = new ContentValues();
        written.put("date", "?");
        LitePal.update(LogModel.class, written, LitePal.where("content=?", "a").find(LogModel.class).get(0).getId());
        // Child 1 is "a", since the newest entry is shown first.
        Intent edit = tap(list(screen.get()).getChildAt(1));
        assertEquals(editor.getName(), edit.getComponent().getClassName());
        // This launch only checks that the editor opens filled in; save then launches another
        // instance from the same intent.
        Activity opened = TestSupport.launch(edit);
        assertEquals("a", ((EditText) opened.findViewById(R.id.title)).getText().toString());
        assertTrue(save(edit, "a2", "a2").isFinishing());
        screen.pause().resume();
        TestSupport.idle();
        assertEquals(Arrays.asList("b", "a2"), shown(screen.get(), shownId));

        Date now = new Date();
        // Both rows of this kind must carry today's month ("MM月") and day; ordered by id, the
        // edited entry comes first, and date holds the weekday.
        List<LogModel> rows = LitePal.where("type=? and month=? and day=?", kind,
                new SimpleDateFormat("MM月").format(now), new SimpleDateFormat("dd").format(now)).order("id").find(LogModel.class);
        assertEquals(2, rows.size());
        assertEquals("a2", rows.get(0).getContent());
        assertEquals(new SimpleDateFormat("EEE").format(now), rows.get(0).getDate());
        return screen;
    }

    @Test
    public void notesAreAddedNewestFirstAndEditedInPlace() throws Exception {
        // The type values are notes "0", whispers "2" and pour-outs "1".
        addAndEdit(ShowNoteActivity.class, LogActivity.class, R.id.title, "0", "2");
    }

    @Test
    public void whispersAreAddedEditedAndDeleted() throws Exception {
        Activity screen = addAndEdit(ShowPillowActivity.class, AddPillowActivity.class, R.id.content, "2", "1").get();
        // Deletes child 1, the edited "a2", once the dialog is confirmed.
        list(screen).getChildAt(1).findViewById(R.id.delete).performClick();
        TestSupport.idle();
        TestSupport.clickDialogText("删除");
        assertEquals("删除成功", TestSupport.latestToast());
        TestSupport.idle();
        assertEquals(Arrays.asList("b"), shown(screen, R.id.content));
        // The row of the other kind is untouched.
        assertEquals(1, LitePal.where("type=?", "2").find(LogModel.class).size());
        assertEquals(1, LitePal.where("type=?", "1").find(LogModel.class).size());
    }

    @Test
    public void pourOutIsAddedAndEdited() throws Exception {
        addAndEdit(ShowPourActivity.class, AddPourActivity.class, R.id.content, "1", "2");
    }

    @Test
    public void anEntryNeedsATitleOrContentThatIsNotBlank() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogActivity.class).putExtra("type", 0);
        // Whitespace-only title and content count as empty, so nothing is stored and the page
        // stays open.
        assertFalse(save(intent, " ", "\n").isFinishing());
        assertNotNull(TestSupport.findText(TestSupport.latestDialog().getWindow().getDecorView(), "请输入内容！"));
        assertEquals(0, LitePal.findAll(LogModel.class).size());
        // A title alone or content alone is enough to save.
        assertTrue(save(intent, "title only", "").isFinishing());
        assertTrue(save(intent, "", "content only").isFinishing());
        assertEquals(2, LitePal.where("type=?", "0").find(LogModel.class).size());
    }
}
