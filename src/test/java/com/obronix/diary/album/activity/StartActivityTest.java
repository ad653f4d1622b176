/*
 * Drives the app from its launch intent. The start activity shows a privacy dialog; agreeing
 * finishes it and starts LauncherActivity, which moves on to MainActivity with three tabs and
 * three pages, the first an ImageFragment. Declining finishes without starting anything, and once
 * the user has agreed, a later start skips the dialog and goes straight to LauncherActivity. Each
 * hop is seen through TestSupport's queue of started intents, and the test launches each intent
 * itself.
 */
package com.obronix.diary.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.obronix.diary.album.MainActivity;
import com.obronix.diary.album.TestSupport;
import com.obronix.diary.album.fragment.ImageFragment;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import hduawoi.vbwir.bhwoqp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Uses the package's launch intent, so the test starts from whatever activity the manifest
     * marks as the launcher.
     */
    private static Activity start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        return TestSupport.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * The launcher cannot reach its config host here: it retries, then goes on to the main screen.
     */
    private static Intent waitForNextActivity() throws InterruptedException {
        // Up to 400 rounds of a 50 ms looper idle plus a 25 ms real sleep, roughly 30 s in all, so
        // both looper time and wall-clock time pass; returns null on timeout so the caller's
        // assertNotNull fails.
        for (int i = 0; i < 400; i++) {
            TestSupport.idleFor(50);
            Intent next = TestSupport.nextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void acceptingThePrivacyDialogLeadsThroughTheLauncherToTheMainScreen() throws Exception {
        Activity start = start();
        assertTrue(TestSupport.latestDialog().isShowing());
        TestSupport.clickDialogText("同意");
        assertTrue(start.isFinishing());

        Intent launcher = TestSupport.nextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        Activity launcherActivity = TestSupport.launch(launcher);
        Intent main = waitForNextActivity();
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(launcherActivity.isFinishing());

        Activity mainActivity = TestSupport.launch(main);
        QMUITabSegment tabs = mainActivity.findViewById(R.id.tabs);
        // Tabs and adapter pages are counted separately because both must be 3.
        assertEquals(3, tabs.getTabCount());
        ViewPager pager = mainActivity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // getItem builds the fragment for position 0, which must be the image page.
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0) instanceof ImageFragment);
    }

    @Test
    public void decliningEndsTheStartAndASecondStartAsksNoMore() throws Exception {
        Activity declined = start();
        TestSupport.clickDialogText("不同意");
        assertTrue(declined.isFinishing());
        // Declining starts no activity at all.
        assertNull(TestSupport.nextStartedActivity());

        Activity accepted = start();
        TestSupport.clickDialogText("同意");
        assertNotNull(TestSupport.nextStartedActivity());
        assertTrue(accepted.isFinishing());

        // The number of dialogs shown so far; if it is unchanged after the third start, no new
        // privacy dialog appeared.
        int dialogs = ShadowDialog.getShownDialogs().size();
        Activity again = start();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(LauncherActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }
}
