/*
 * Tests the Mine tab, hosted at tab index 2. The personalized-ad switch flips the value in
 * AdConfig, shows a toast, swaps its icon, and a newly built fragment shows the stored state. The
 * feedback panel rejects blank text in a dialog, and it hides and clears its text after a
 * successful submit or after ✕. The agreement, policy and ICP rows start PrivacyActivity with type
 * 1 or 0, or IcpActivity. The helpers click by view id and return the activity start.
 */
package com.obronix.diary.album.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.activity.IcpActivity;
import com.obronix.diary.album.activity.PrivacyActivity;
import com.obronix.diary.album.ad.AdConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hduawoi.vbwir.bhwoqp.R;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Clicks the view with this id, idles, and returns the next started activity, which is null
     * when the click starts nothing.
     */
    private static Intent tap(View root, int id) {
        root.findViewById(id).performClick();
        TestSupport.idle();
        return TestSupport.nextStartedActivity();
    }

    /**
     * Reads, through the Robolectric shadow, the resource id the switch's current drawable was
     * made from; this tells the open icon from the closed one.
     */
    private static int icon(View root) {
        return shadowOf(((ImageView) root.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void adSwitchFlipsTheStoredValueAndARecreatedFragmentShowsIt() {
        View root = TestSupport.tab(2, MineFragment.class).requireView();
        // The switch starts enabled, so the first tap turns personalized ads off.
        assertEquals(R.mipmap.icon_set_notice_open, icon(root));
        tap(root, R.id.qib_user_notice);
        assertFalse(AdConfig.isPersonalizedAdEnabled());
        assertEquals("个性化广告已关闭", TestSupport.latestToast());
        assertEquals(R.mipmap.icon_set_notice_close, icon(root));

        // A newly built fragment reads the stored value and so starts with the closed icon;
        // tapping it again turns the ads back on.
        root = TestSupport.tab(2, MineFragment.class).requireView();
        assertEquals(R.mipmap.icon_set_notice_close, icon(root));
        tap(root, R.id.qib_user_notice);
        assertTrue(AdConfig.isPersonalizedAdEnabled());
        assertEquals("个性化广告已开启", TestSupport.latestToast());
    }

    @Test
    public void feedbackPanelRefusesBlankTextAndHidesAndClearsOnThanksOrClose() {
        View root = TestSupport.tab(2, MineFragment.class).requireView();
        View panel = root.findViewById(R.id.cl_advice);
        EditText text = root.findViewById(R.id.et_des);
        tap(root, R.id.qib_advice);
        TestSupport.idleFor(500);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // Whitespace-only text counts as blank. The dialog asks for more words, and after 确定 the
        // panel stays open for editing.
        text.setText("  ");
        tap(root, R.id.qib_submit);
        assertNotNull(TestSupport.findText(TestSupport.latestDialog().getWindow().getDecorView(), "请多写几个字呗~"));
        TestSupport.clickDialogText("确定");
        TestSupport.idleFor(300);
        assertEquals(View.VISIBLE, panel.getVisibility());

        // After a real submission, the thanks dialog's 确定 both hides the panel (GONE) and empties
        // the field.
        text.setText("很好用");
        tap(root, R.id.qib_submit);
        assertNotNull(TestSupport.findText(TestSupport.latestDialog().getWindow().getDecorView(), "您的反馈已经提交，我们会尽快查看，谢谢您的反馈！"));
        TestSupport.clickDialogText("确定");
        TestSupport.idleFor(300);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("", text.getText().toString());

        tap(root, R.id.qib_advice);
        TestSupport.idleFor(500);
        // Closing with ✕ drops an unsent draft in the same way as a submit.
        text.setText("草稿");
        TestSupport.clickText(root, "✕");
        TestSupport.idleFor(300);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("", text.getText().toString());
    }

    @Test
    public void rowsOpenTheAgreementThePolicyAndTheIcpPage() {
        View root = TestSupport.tab(2, MineFragment.class).requireView();
        Intent intent = tap(root, R.id.qib_user);
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        // The user agreement sends type 1 and the privacy policy sends type 0. The default of -1
        // would show up if the extra were missing.
        assertEquals(1, intent.getIntExtra("type", -1));
        assertEquals(0, tap(root, R.id.qib_private).getIntExtra("type", -1));
        assertEquals(IcpActivity.class.getName(), tap(root, R.id.tv_icp).getComponent().getClassName());
    }
}
