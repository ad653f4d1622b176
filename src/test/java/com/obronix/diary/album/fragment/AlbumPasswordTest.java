/*
 * Tests the private-album password dialogs opened from the qib2 button of the first tab's
 * ImageFragment. With no password stored, a set dialog asks for it twice and stores it under
 * AlbumPrivate_Password in the AlbumPrivate preferences. With one stored, a check dialog opens
 * AlbumPrivateActivity, and an update dialog replaces the password after verifying the old one.
 * enter fills a dialog's fields and confirms, and stored reads the preferences directly, so each
 * step can check what was or was not written.
 */
package com.obronix.diary.album.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.activity.AlbumPrivateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hduawoi.vbwir.bhwoqp.R;

@RunWith(RobolectricTestRunner.class)
public class AlbumPasswordTest {
    private static final int[] SET = {R.id.et_set_password1, R.id.et_set_password2};
    private static final int[] CHECK = {R.id.et_check_password};
    private static final int[] UPDATE = {R.id.et_update_password, R.id.et_update_password1, R.id.et_update_password2};
    private ImageFragment fragment;
    private Dialog dialog;

    @Before
    public void setUp() {
        fragment = TestSupport.tab(0, ImageFragment.class);
    }

    private void open() {
        fragment.requireView().findViewById(R.id.qib2).performClick();
        TestSupport.idle();
        dialog = TestSupport.latestDialog();
        // Each dialog opened here must not close when the user touches outside it.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
    }

    /**
     * Texts are matched to ids by index, so at least ids.length texts must be passed.
     */
    private void enter(int[] ids, String toast, String... texts) {
        for (int i = 0; i < ids.length; i++) {
            ((EditText) dialog.findViewById(ids[i])).setText(texts[i]);
        }
        TestSupport.clickDialogText("确定");
        assertEquals(toast, TestSupport.latestToast());
    }

    private String stored() {
        // Mode 0 is Context.MODE_PRIVATE; this returns null while no password has been set.
        return RuntimeEnvironment.getApplication().getSharedPreferences("AlbumPrivate", 0).getString("AlbumPrivate_Password", null);
    }

    /**
     * A successful entry both closes the dialog and starts the private album.
     */
    private void opensAlbum() {
        assertFalse(dialog.isShowing());
        assertEquals(AlbumPrivateActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void setThenCheckOpensTheAlbum() {
        open();
        TestSupport.clickDialogText("取消");
        assertFalse(dialog.isShowing());
        open();
        enter(SET, "请输入密码！", "", "");
        enter(SET, "两次输入的密码不一致！", "12", "13");
        // Neither the empty pair nor the mismatched pair wrote anything.
        assertNull(stored());
        enter(SET, "密码设置成功~", "12", "12");
        assertEquals("12", stored());
        opensAlbum();

        open();
        enter(CHECK, "请输入密码！", "");
        enter(CHECK, "密码不正确！", "13");
        assertNull(TestSupport.nextStartedActivity());
        enter(CHECK, "密码不正确！", "12");
        opensAlbum();
    }

    @Test
    public void updateChecksTheOldPasswordAndTheNewOneTwice() {
        // commit writes synchronously, so the password exists before the dialog opens and the
        // update option is offered.
        RuntimeEnvironment.getApplication().getSharedPreferences("AlbumPrivate", 0).edit().putString("AlbumPrivate_Password", "12").commit();
        open();
        TestSupport.clickDialogText("修改密码");
        dialog = TestSupport.latestDialog();
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        // Each attempt breaks exactly one rule (old missing, old wrong, new missing, new
        // mismatched), which shows that the rules are checked in that order.
        enter(UPDATE, "请输入老密码！", "", "34", "34");
        enter(UPDATE, "密码不正确！", "13", "34", "34");
        enter(UPDATE, "请输入新密码！", "12", "", "");
        enter(UPDATE, "两次输入的密码不一致！", "12", "34", "35");
        assertEquals("12", stored());
        enter(UPDATE, "密码重置成功~", "12", "34", "34");
        assertEquals("34", stored());
        assertFalse(dialog.isShowing());
        // Changing the password closes the dialog without opening the album.
        assertNull(TestSupport.nextStartedActivity());
    }
}
