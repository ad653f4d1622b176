/*
 * Tests the image preview screen, started through its companion with a list of gallery paths and a
 * start position, from an AlbumPrivateActivity host. Saving reports the visible image to the media
 * scanner once. Deleting removes the file and its list entry after a confirmation. Both do nothing
 * while the pager sits between two images, and an empty or missing list closes the screen at once.
 */
package com.obronix.diary.album.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.obronix.diary.album.App;
import com.obronix.diary.album.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import hduawoi.vbwir.bhwoqp.R;

@RunWith(RobolectricTestRunner.class)
public class ImgPreviewActivityTest {

    private static Activity start(ArrayList<String> paths) throws Exception {
        // The host must be a running activity; the preview opens at position 1 and its started
        // intent is launched.
        Activity host = Robolectric.buildActivity(AlbumPrivateActivity.class).setup().get();
        ImgPreviewActivity.companion.start(host, paths, 1);
        return TestSupport.launch(shadowOf(host).getNextStartedActivity());
    }

    /** Image files of these names in the gallery folder. */
    private static ArrayList<String> images(String... names) throws Exception {
        ArrayList<String> paths = new ArrayList<>();
        for (String name : names) {
            // Creates one-byte files in the gallery folder through the private album test's
            // helper.
            paths.add(AlbumPrivateActivityTest.file(App.getInstance().getPicturesPath() + "/" + name + ".jpg").getPath());
        }
        return paths;
    }

    @Test
    public void opensAtTheTappedImageSavesItOnceAndDeletesTheShownOne() throws Exception {
        ArrayList<String> paths = images("x", "y", "z");
        ImgPreviewActivity activity = (ImgPreviewActivity) start(new ArrayList<>(paths));
        RecyclerView pager = activity.findViewById(R.id.rv_preview);
        // The pager opens fully on index 1.
        assertEquals(1, ((LinearLayoutManager) pager.getLayoutManager()).findFirstCompletelyVisibleItemPosition());

        activity.findViewById(R.id.iv_save).performClick();
        TestSupport.idle();
        // Saving reports only the shown image to the media scanner.
        assertEquals(Set.of(paths.get(1)), ShadowMediaScannerConnection.getSavedPaths());
        ShadowMediaScannerConnection.reset();
        // After the reset, showAd saves nothing again, so one save is not repeated.
        activity.showAd();
        TestSupport.idle();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());

        activity.findViewById(R.id.iv_delete).performClick();
        TestSupport.idle();
        TestSupport.clickDialogText("确定");
        // Deleting removes only the shown file, and the adapter drops its path.
        assertFalse(new File(paths.get(1)).exists());
        assertTrue(new File(paths.get(0)).exists());
        assertEquals(List.of(paths.get(0), paths.get(2)), ((BaseQuickAdapter<?, ?>) pager.getAdapter()).getData());

        activity.findViewById(R.id.top_bar).findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void midSwipeSaveAndDeleteTouchNoImage() throws Exception {
        ArrayList<String> paths = images("x", "y");
        ImgPreviewActivity activity = (ImgPreviewActivity) start(new ArrayList<>(paths));
        RecyclerView pager = activity.findViewById(R.id.rv_preview);
        // A half-width scroll leaves no image fully visible.
        pager.scrollBy(-pager.getWidth() / 2, 0);
        activity.findViewById(R.id.iv_save).performClick();
        TestSupport.idle();
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        activity.findViewById(R.id.iv_delete).performClick();
        TestSupport.idle();
        TestSupport.clickDialogText("确定");
        // Neither file is touched and the list stays the same.
        assertTrue(new File(paths.get(0)).exists() && new File(paths.get(1)).exists());
        assertEquals(paths, ((BaseQuickAdapter<?, ?>) pager.getAdapter()).getData());
    }

    @Test
    public void anEmptyOrMissingListClosesAtOnce() throws Exception {
        // An empty list and an intent with no list both finish the activity.
        assertTrue(start(new ArrayList<>()).isFinishing());
        assertTrue(TestSupport.launch(new Intent(App.getInstance(), ImgPreviewActivity.class)).isFinishing());
    }
}
