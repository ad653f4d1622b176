package com.obronix.diary.album;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obronix.diary.album.activity.FragmentHostActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import hduawoi.vbwir.bhwoqp.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * What the tests and the start runner do as the host: run the main looper, follow started
 * activities, tap views by their text, and open fragments as the app shows them.
 */
public final class TestSupport {

    private TestSupport() {
    }

    public static void idle() {
        // Work posted to the main looper runs only when a test idles it. This runs what is due now
        // without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Moves the clock forward by millis and runs what falls due in that time, such as delayed
        // posts like the long-press check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static Intent nextStartedActivity() {
        // Each call takes the next started intent off the list, so a second call does not see it
        // again. Returns null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Builds and resumes the activity that the intent names.
     */
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the component name, so the intent must be explicit. An implicit
        // intent has no component and this throws.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Clicks the first visible view under root whose text is exactly text.
     */
    public static boolean clickText(View root, String text) {
        View view = findText(root, text);
        // False when no shown view has the text, or when that view has no click listener.
        return view != null && view.performClick();
    }

    /**
     * Clicks a button of the latest dialog by its text.
     */
    public static void clickDialogText(String text) {
        // Throws here so a missing button fails the test at the click rather than at a later
        // assertion.
        if (!clickText(latestDialog().getWindow().getDecorView(), text)) {
            throw new AssertionError("no \"" + text + "\" in the dialog");
        }
        idle();
    }

    /**
     * Holds a finger on the view past the long-press timeout, then lifts it.
     */
    public static void longPress(View view) {
        // Both events share the down time so the view takes them as one gesture.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Tap timeout plus long-press timeout plus a 100 ms margin lets the posted long-press
        // check fire before the finger lifts.
        idleFor(ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout() + 100);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    public static View findText(View view, String text) {
        // A view that is not VISIBLE is skipped with its whole subtree. The search is depth-first
        // in child order, so the first match wins.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against styled text too. The match must be exact, not a
        // substring.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Starts FragmentHostActivity with an intent that names the fragment, as for a screen that no
     * tab shows.
     */
    public static ActivityController<FragmentHostActivity> hostActivity(Class<? extends Fragment> type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra(FragmentHostActivity.EXTRA_FRAGMENT, type.getName());
        ActivityController<FragmentHostActivity> controller = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup();
        // Lets the fragment transactions the activity posts commit before a caller looks up the
        // fragment.
        idle();
        return controller;
    }

    public static <T extends Fragment> T open(Class<T> type) {
        return fragment(hostActivity(type).get(), type);
    }

    /**
     * Launches MainActivity, selects the tab and returns the fragment that it shows.
     */
    public static <T extends Fragment> T tab(int index, Class<T> type) {
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((QMUITabSegment) main.findViewById(R.id.tabs)).selectTab(index);
        // The tab switch commits its fragment transaction only when the looper runs.
        idle();
        return fragment(main, type);
    }

    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only fragments added to the activity's own manager are searched, not child fragments.
        // The first one of the type is returned.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }
}
