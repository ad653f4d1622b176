/*
 * Tests the private album screen under Robolectric against two real folders: the private folder,
 * whose hidden images carry a ".p" suffix, and the gallery folder that picked images come from.
 * Each test seeds files, launches the activity and drives it the way a user would: granting
 * storage, picking images through a faked picker result, or long-pressing a cell for its menu. It
 * then checks three places: the files on disk, the grid adapter's data, and the count kept in the
 * "PrivateCount" preferences. The helpers idle the main looper after every action, so the posted
 * work has run before anything is asserted.
 */
package com.obronix.diary.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obronix.diary.album.App;
import com.obronix.diary.album.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import hduawoi.vbwir.bhwoqp.R;

@RunWith(RobolectricTestRunner.class)
public class AlbumPrivateActivityTest {
    /**
     * priv is the private folder and pictures the gallery folder; both are read from the App
     * singleton when the test instance is built.
     */
    private final String priv = App.getInstance().getAppPicturesPath();
    private final String pictures = App.getInstance().getPicturesPath();
    private Activity activity;

    /**
     * Writes one zero byte, creating parent folders first; an existing file is overwritten.
     * ImgPreviewActivityTest reuses it.
     */
    static File file(String path) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[1]);
        return file;
    }

    private void launch(boolean granted) throws Exception {
        if (granted) {
            // Granting before setup lets the activity find the permission on its first check.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        }
        activity = Robolectric.buildActivity(AlbumPrivateActivity.class).setup().get();
        // Without the permission the loading view stays visible, so waiting would only spend all
        // 200 rounds.
        if (granted) {
            waitForGrid();
        }
    }

    private void waitForGrid() throws Exception {
        // Polls up to 200 rounds of 10 ms plus an idle, about two seconds, while the loading view
        // is shown; the sleep gives work finished off the main looper time to post its result.
        for (int i = 0; i < 200 && activity.findViewById(R.id.loading_view).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            TestSupport.idle();
        }
        // One more pause and idle after the loading view hides lets the grid take the posted data.
        Thread.sleep(50);
        TestSupport.idle();
    }

    private BaseQuickAdapter<String, ?> grid() {
        return (BaseQuickAdapter<String, ?>) ((RecyclerView) activity.findViewById(R.id.recycler_album)).getAdapter();
    }

    private int privateFiles() {
        // Counts names ending in ".p", directories included, which the blocked-move test relies
        // on.
        return new File(priv).list((dir, name) -> name.endsWith(".p")).length;
    }

    private List<File> pick(String prefix, int count, boolean afterAd) throws Exception {
        activity.findViewById(R.id.top_bar_right_image).performClick();
        // When afterAd is false, the click must already have started the picker; when it is true
        // nothing may have started yet, and the idle below must start it, or the result delivery
        // fails.
        assertEquals(afterAd, shadowOf(activity).peekNextStartedActivityForResult() == null);
        TestSupport.idle();
        List<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // count must be at least 1, since the first file seeds the ClipData; names run prefix
            // plus index, e.g. "a0.jpg", "a1.jpg".
            files.add(file(pictures + "/" + prefix + i + ".jpg"));
        }
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files.get(0)));
        for (File file : files.subList(1, count)) {
            clip.addItem(new ClipData.Item(Uri.fromFile(file)));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        // Delivers RESULT_OK with the clip to the pending picker request, consuming it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, data);
        TestSupport.idle();
        return files;
    }

    private int storedCount() {
        // Mode 0 is MODE_PRIVATE; a missing key reads as 0.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PrivateCount", 0).getInt("count", 0);
    }

    @Test
    public void withoutPermissionTheButtonRequestsStorageThenLoadsTheGrid() throws Exception {
        // Only the ".p" file may reach the grid; b.jpg lacks the suffix.
        file(priv + "/a.jpg.p");
        file(priv + "/b.jpg");
        launch(false);
        View loading = activity.findViewById(R.id.loading_view);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // The text button in the loading view opens a dialog, and confirming it makes the activity
        // ask for the permission.
        assertTrue(TestSupport.clickText(loading, "去授权"));
        TestSupport.idle();
        TestSupport.clickDialogText("授权");
        var request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.MANAGE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // 0 is PERMISSION_GRANTED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0});
        waitForGrid();
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(List.of(priv + "/a.jpg.p"), grid().getData());
    }

    @Test
    public void pickingTwoImagesMovesThemIntoThePrivateFolder() throws Exception {
        launch(true);
        assertNotNull(TestSupport.findText(activity.findViewById(R.id.recycler_album), "暂无图片"));
        List<File> picked = pick("a", 2, false);
        for (File file : picked) {
            // Each picked image leaves the gallery and reappears in priv under its own name plus
            // ".p".
            assertFalse(file.exists());
            assertTrue(new File(priv, file.getName() + ".p").exists());
        }
        assertEquals(2, privateFiles());
        assertEquals(2, grid().getData().size());
        assertEquals(2, storedCount());
    }

    @Test
    public void anImageNamedLikeAHiddenOneNeitherReplacesItNorIsLost() throws Exception {
        File hidden = file(priv + "/a0.jpg.p");
        // Byte 7 differs from the zero byte file() writes, so an overwrite by the picked image
        // would show.
        Files.write(hidden.toPath(), new byte[]{7});
        launch(true);
        // a0.jpg would become a0.jpg.p, which already exists, so it stays in the gallery.
        assertTrue(pick("a", 1, false).get(0).exists());
        assertEquals(7, Files.readAllBytes(hidden.toPath())[0]);
    }

    @Test
    public void fromThreeStoredThePickerOpensAfterTheAdAndTakesFifty() throws Exception {
        launch(true);
        // A directory at a0.jpg.p blocks the move of a0.jpg and is counted by privateFiles: 19
        // moved files plus the directory make 20.
        new File(priv, "a0.jpg.p").mkdirs();
        List<File> first = pick("a", 21, false);
        assertTrue(first.get(0).exists());
        // Index 20 staying while 19 moves shows the first pick takes only the first 20 of 21.
        assertTrue(first.get(20).exists());
        assertFalse(first.get(19).exists());
        assertEquals(20, privateFiles());
        assertEquals(20, storedCount());
        // This time the picker starts only after the ad, and all 21 move: 20 + 21 gives 41
        // entries.
        List<File> second = pick("b", 21, true);
        assertFalse(second.get(20).exists());
        assertEquals(41, privateFiles());
        assertEquals(61, storedCount());
    }

    @Test
    public void longPressMovesAnImageOutOrDeletesItForGood() throws Exception {
        file(priv + "/a.jpg.p");
        file(priv + "/b.jpg.p");
        launch(true);
        RecyclerView rv = activity.findViewById(R.id.recycler_album);
        ArrayList<String> shown = new ArrayList<>(grid().getData());
        // Tapping the second cell opens the preview with the whole list and index 1.
        rv.getChildAt(1).performClick();
        Intent preview = TestSupport.nextStartedActivity();
        assertEquals(shown, preview.getStringArrayListExtra("Paths"));
        assertEquals(1, preview.getIntExtra("Position", 0));

        String moved = shown.get(0);
        // The restored name drops ".p", so a.jpg.p comes back as a.jpg; replace removes every ".p"
        // in the name.
        File back = new File(pictures, new File(moved).getName().replace(".p", ""));
        menu(rv, "移出私密相册");
        assertTrue(back.exists());
        assertFalse(new File(moved).exists());
        // The media scanner is told only about the restored file.
        assertEquals(Set.of(back.getPath()), ShadowMediaScannerConnection.getSavedPaths());
        assertEquals(List.of(shown.get(1)), grid().getData());
        tip("移出成功");

        // The remaining image is now child 0; deleting it needs the dialog confirmation below.
        menu(rv, "彻底删除图片");
        TestSupport.clickDialogText("确定");
        assertEquals(0, privateFiles());
        assertTrue(grid().getData().isEmpty());
        tip("删除成功");
    }

    @Test
    public void aFailedMoveKeepsThePrivateImage() throws Exception {
        File kept = file(priv + "/a.jpg.p");
        // The gallery already holds the name the image would be copied back to.
        new File(pictures, "a.jpg").mkdirs();
        launch(true);
        menu(activity.findViewById(R.id.recycler_album), "移出私密相册");
        // The failed move leaves both the file and the grid as they were.
        assertTrue(kept.exists());
        assertEquals(List.of(kept.getPath()), grid().getData());
        tip("移出失败");
    }

    private View tip(String text) {
        // Searches the latest dialog's views, so it finds both long-press menu entries and result
        // tips.
        View view = TestSupport.findText(TestSupport.latestDialog().getWindow().getDecorView(), text);
        assertNotNull(view);
        return view;
    }

    private void menu(RecyclerView rv, String item) {
        // Always long-presses the first cell; the clickable menu row is the parent of the item's
        // text view.
        rv.getChildAt(0).performLongClick();
        TestSupport.idle();
        ((View) tip(item).getParent()).performClick();
        TestSupport.idle();
    }
}
