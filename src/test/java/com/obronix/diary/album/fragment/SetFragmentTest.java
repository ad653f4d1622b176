/*
 * Tests the settings page, reached through rows found by their labels. The agreement and policy
 * rows start PrivacyActivity with type 1 and 0, and the ad switch turns personalized ads off and
 * shows the closed icon. The about and feedback rows return intents that are launched as real
 * activities. The about page shows its title and version and opens IcpActivity. The feedback page
 * refuses to submit when both of its fields are blank.
 */
package com.obronix.diary.album.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.activity.IcpActivity;
import com.obronix.diary.album.activity.PrivacyActivity;
import com.obronix.diary.album.ad.AdConfig;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hduawoi.vbwir.bhwoqp.R;

@RunWith(RobolectricTestRunner.class)
public class SetFragmentTest {

    /**
     * Asserts that the label was found and clicked, since clickText returns false otherwise, then
     * idles and returns the resulting activity start.
     */
    private static Intent tap(View root, String row) {
        assertTrue(TestSupport.clickText(root, row));
        TestSupport.idle();
        return TestSupport.nextStartedActivity();
    }

    @Test
    public void rowsOpenPrivacyPagesAndFlipTheAdSwitch() {
        View root = TestSupport.open(SetFragment.class).requireView();
        Intent intent = tap(root, "用户协议");
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", -1));
        assertEquals(0, tap(root, "隐私政策").getIntExtra("type", -1));
        ImageView adSwitch = root.findViewById(R.id.qib_personalized_ad);
        adSwitch.performClick();
        TestSupport.idle();
        // Personalized ads start enabled, so a single tap turns them off and shows
        // set_personalized_closed.
        assertFalse(AdConfig.isPersonalizedAdEnabled());
        assertEquals("个性化广告已关闭", TestSupport.latestToast());
        assertEquals(R.mipmap.set_personalized_closed, shadowOf(adSwitch.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aboutShowsTitleVersionAndOpensIcp() throws Exception {
        // The intent started by the 关于我们 row is launched as a real activity so its views can be
        // inspected.
        Activity about = TestSupport.launch(tap(TestSupport.open(SetFragment.class).requireView(), "关于我们"));
        assertEquals("关于我们", ((QMUITopBarLayout) about.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        // The version label is compared as exact text.
        assertEquals("V1.0.2", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.id).performClick();
        assertEquals(IcpActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void feedbackRefusesBlankFieldsAndClosesWhenFilled() throws Exception {
        Activity feedback = TestSupport.launch(tap(TestSupport.open(SetFragment.class).requireView(), "意见反馈"));
        ((EditText) feedback.findViewById(R.id.edit_des)).setText(" ");
        feedback.findViewById(R.id.btnSubmit).performClick();
        TestSupport.idle();
        assertEquals("未输入评价及联系方式", TestSupport.latestToast());
        assertFalse(feedback.isFinishing());
        ((EditText) feedback.findViewById(R.id.edit_phone)).setText("13800000000");
        feedback.findViewById(R.id.btnSubmit).performClick();
        TestSupport.idle();
        assertEquals("已提交", TestSupport.latestToast());
        assertTrue(feedback.isFinishing());
    }
}
