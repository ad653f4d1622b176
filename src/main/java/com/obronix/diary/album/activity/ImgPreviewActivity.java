/*
 * Shows a list of image paths as a horizontal pager that snaps one image per page. The paths and
 * start index arrive as intent extras written by Companion.start. Save records the path of the
 * fully visible page and shows an ad. The media scan for that path runs only later, in onAdClosed,
 * so currentPath carries it from the click to the ad callback. Delete asks for confirmation, then
 * removes the file, its media entry and its adapter item.
 */
package com.obronix.diary.album.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.doris.media.picker.utils.MediaPickerHelp;
import com.obronix.diary.album.ad.AdActivity;
import com.obronix.diary.album.adapter.ImgPreviewAdapter;
import com.obronix.diary.album.util.FileUtils;
import com.obronix.diary.album.util.MediaScanner;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import hduawoi.vbwir.bhwoqp.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class ImgPreviewActivity extends AdActivity {
    /**
     * Static entry point; callers use companion.start instead of building the intent themselves.
     */
    public static final Companion companion = new Companion();
    private ImgPreviewAdapter mAdapter;
    /**
     * Created lazily on first lookup and kept for the activity's life.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Empty means no scan is pending; the save click sets it, and the posted scan clears it.
     */
    private String currentPath = "";

    // 按 id 查找控件并缓存
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(Integer.valueOf(id));
        // A stored null reads the same as no entry, so a missing view is looked up again on every
        // call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }


    public static final class Companion {
        private Companion() {
        }

        /**
         * Does nothing for a null context; the "Paths" and "Position" keys must match the ones
         * initView reads.
         */
        public final void start(Context context, ArrayList<String> arrayList, int position) {
            if (context != null) {
                context.startActivity(new Intent(
                        context,
                        ImgPreviewActivity.class)
                        .putStringArrayListExtra("Paths", arrayList).putExtra("Position", position));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_img_preview;
    }

    @Override
    protected void initView() {
        ArrayList<String> paths = getIntent().getStringArrayListExtra("Paths");
        // A null or empty list ends the screen before any view or listener is set up, so the
        // buttons never act on an empty adapter.
        if (paths == null || paths.isEmpty()) {
            finish();
            return;
        }
        ImageButton backButton = ((QMUITopBarLayout) findCachedViewById(R.id.top_bar)).addLeftBackImageButton();
        backButton.setColorFilter(Color.BLACK);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        // Hands both banner containers to the ad base class.
        loadBanner((FrameLayout) findCachedViewById(R.id.banner_view), (FrameLayout) findCachedViewById(R.id.banner_view2));
        this.mAdapter = new ImgPreviewAdapter();
        // Together with PagerSnapHelper each image snaps into place as one page.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext, RecyclerView.HORIZONTAL, false);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_preview);
        recyclerView.setAdapter(this.mAdapter);
        recyclerView.setLayoutManager(linearLayoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        this.mAdapter.setNewInstance(paths);
        int startPosition = getIntent().getIntExtra("Position", 0);
        // Position 0 is already shown, so no scroll is needed; an out-of-range index is ignored,
        // e.g. 5 paths with position 7 leaves the pager on the first image.
        if (startPosition > 0 && startPosition < paths.size()) {
            recyclerView.scrollToPosition(startPosition);
        }
        ((QMUIAlphaImageButton) findCachedViewById(R.id.iv_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Mid-swipe no page is fully visible and this returns NO_POSITION, so the tap is
                // ignored instead of saving the wrong image.
                int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // Only the path is stored here; the scan waits until the ad shown next is closed.
                currentPath = mAdapter.getItem(position);
                showAd();
            }
        });
        ((QMUIAlphaImageButton) findCachedViewById(R.id.iv_delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
                builder.setMessage("确定删除此图片？");
                builder.addAction("取消", CancelListener.INSTANCE);
                builder.addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public final void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        // The page is read again after the dialog closes, so the item removed is
                        // the one visible when the user confirms.
                        int position = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                        if (position == RecyclerView.NO_POSITION) {
                            return;
                        }
                        String item = mAdapter.getItem(position);
                        // The file is removed from disk, then from the media index, then from the
                        // list; the adapter change is what updates the pager.
                        FileUtils.deleteFile(item);
                        MediaPickerHelp.deleteMedia(mContext, item);
                        mAdapter.remove(item);
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    protected boolean isAdEnabled() {
        return true;
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Runs only after a save click; posting to the top bar defers the scan to the view's
        // message queue, and clearing the path afterward stops a later ad close from scanning
        // again.
        if (!this.currentPath.isEmpty()) {
            ((QMUITopBarLayout) findCachedViewById(R.id.top_bar)).post(new Runnable() {
                @Override
                public final void run() {
                    MediaScanner.scan(mContext, currentPath);
                    currentPath = "";
                }
            });
        }
    }
}
