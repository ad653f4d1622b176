/*
 * Runs as one Robolectric test. start either opens the screen named by the screen property, or
 * launches the launcher activity, accepts a showing privacy dialog and follows the activities
 * started after it. Each screen goes through show, which idles the looper, then prints the
 * activity window and any showing dialog with printTexts and renders them with snapshot.
 */
package com.obronix.diary.album;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android would and does the host's part only: it answers the privacy dialog,
 * follows each started activity, prints each screen's visible texts and writes a PNG of it to
 * target/screens/. With -Dscreen=<activity or fragment class> it opens that screen directly
 * (a fragment through the app's FragmentHostActivity, as the app would).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class AppRunner {

    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "");
        Context app = RuntimeEnvironment.getApplication();
        // A named screen skips the privacy handling and the following of started activities.
        if (!screen.isEmpty()) {
            Class<?> type = Class.forName(screen);
            show(Fragment.class.isAssignableFrom(type)
                    ? TestSupport.hostActivity(type.asSubclass(Fragment.class)).get()
                    : TestSupport.launch(new Intent(app, type)));
            return;
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = TestSupport.launch(intent);
        show(activity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing gets answered; with consent already stored, no click
        // happens.
        if (privacy != null && privacy.isShowing()) {
            TestSupport.clickDialogText("同意");
        }
        // Follows at most four further activities, stopping at the first wait that finds none.
        for (int i = 0; i < 4; i++) {
            Intent next = waitForNextActivity();
            if (next == null) {
                break;
            }
            show(TestSupport.launch(next));
        }
    }

    private static Intent waitForNextActivity() throws InterruptedException {
        // 300 tries of 50 ms looper time plus 50 ms real sleep give about 15 s of real waiting
        // before returning null.
        for (int i = 0; i < 300; i++) {
            TestSupport.idleFor(50);
            Intent next = TestSupport.nextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    public static void show(Activity activity) throws Exception {
        // 20 rounds advance the looper by 1 s in total, with 0.5 s of real sleep in between.
        for (int i = 0; i < 20; i++) {
            TestSupport.idleFor(50);
            Thread.sleep(25);
        }
        String name = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + name + (activity.isFinishing() ? " (finishing)" : ""));
        printTexts(root);
        snapshot(root, name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== " + name + " dialog");
            printTexts(dialog.getWindow().getDecorView());
            snapshot(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    public static void printTexts(View view) {
        // Hidden views and everything below them are skipped, whether INVISIBLE or GONE.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof QMUIQQFaceView) {
            System.out.println("  " + ((QMUIQQFaceView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    public static void snapshot(View root, String name) throws Exception {
        // 1080×2340 px is 360×780 dp at xxhdpi's factor of 3, matching the Config qualifiers.
        int width = 1080;
        int height = 2340;
        // Width is exact; a root whose height is WRAP_CONTENT is measured at most 2340 tall, and
        // any other root exactly 2340.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, root.getLayoutParams() != null
                        && root.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT
                        ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        // Math.max keeps the height at least 1, since createBitmap rejects zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getMeasuredWidth(), Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        // A white fill under the drawing stops transparent areas from staying transparent in the
        // PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // A screen shown again under the same name overwrites its earlier PNG.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
