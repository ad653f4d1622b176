/*
 * Shows the app's private photo album, a three-column grid of the files ending in ".p" in the
 * app's picture folder. Picked images are copied into that folder with ".p" added, and each
 * original is deleted once its copy succeeds. A long press either moves a file back to the public
 * pictures folder or deletes it. A "count" value in the "PrivateCount" preferences decides whether
 * the add button opens the picker or shows an ad first; when the ad closes, the picker opens
 * anyway. Files are listed only once storage permission is granted, and the list is scanned again
 * on every resume once MANAGE_EXTERNAL_STORAGE is granted.
 */
package com.obronix.diary.album.activity

import android.Manifest
import android.content.DialogInterface
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.doris.media.picker.model.MediaPickerParameter
import com.doris.media.picker.result.contract.MediaPickerContract
import com.doris.media.picker.utils.MediaPickerHelp
import com.doris.media.picker.widget.LoadingView
import com.obronix.diary.album.App
import com.obronix.diary.album.R
import com.obronix.diary.album.ad.AdActivity
import com.obronix.diary.album.adapter.AlbumAdapter
import com.obronix.diary.album.util.FileUtils
import com.obronix.diary.album.calendar.PermissionHelper
import com.obronix.diary.album.calendar.PrefsHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import ext.permission.core.PermissionUtils
import kotlinx.coroutines.launch
import java.io.File
import kotlin.concurrent.thread

class AlbumPrivateActivity : AdActivity() {

    /**
     * Registered in initView, because result launchers must be registered before the activity is
     * started, and then launched from the add button or after an ad closes.
     */
    private lateinit var mPickerImg: ActivityResultLauncher<MediaPickerParameter>
    private lateinit var mAdapter: AlbumAdapter
    private lateinit var mSpUtils: PrefsHelper

    override fun getLayoutId(): Int {
        return R.layout.activity_album_private
    }

    override fun initView() {
        val topBar = findViewById<QMUITopBarLayout>(R.id.top_bar)
        topBar.setTitle("私密相册")
        topBar.addLeftBackImageButton().setOnClickListener { finish() }
        mSpUtils = PrefsHelper(mContext, "PrivateCount")
        // Runs only when the picker reports a real selection. The work runs in lifecycleScope, so
        // it is cancelled if the activity is destroyed.
        mPickerImg = registerForActivityResult(MediaPickerContract()) { data ->
            if (data.isPicker) {
                lifecycleScope.launch {
                    showLoading("正在添加")
                    val appPathFiles = App.getInstance().appPicturesPath
                    data.data.forEach {
                        // A picked item named photo.jpg becomes photo.jpg.p. Only when the copy
                        // succeeds is the original removed from the device's media, so a failed
                        // copy leaves the original in place.
                        if (FileUtils.copyFile(it.path, "$appPathFiles/${it.name}.p")) {
                            MediaPickerHelp.deleteMedia(mContext, it.path)
                        }
                    }
                    val list = ArrayList<String>()
                    // Rescans the whole folder rather than adding the picked items, so the grid
                    // matches the disk. list() returns null for a missing folder, which gives an
                    // empty list.
                    File(appPathFiles).list()?.forEach { name ->
                        if (name.endsWith(".p")) {
                            list.add("$appPathFiles/$name")
                        }
                    }
                    hideLoading()
                    findViewById<LoadingView>(R.id.loading_view).hide()
                    mAdapter.setEmptyView(createEmptyView())
                    mAdapter.setNewInstance(list)
                    // The stored count grows by the number of ".p" files now in the folder, not by
                    // the number picked. For example, 2 stored plus 5 files gives 7.
                    val count = mSpUtils.getInt("count", 0)
                    val newCount = count + list.size
                    mSpUtils.putInt("count", newCount)
                }
            }
        }
        topBar.addRightImageButton(R.mipmap.ic_add, R.id.top_bar_right_image)
            .setOnClickListener {
                val count = mSpUtils.getInt("count", 0)
                // At three or more, the ad is shown instead of the picker. onAdClosed then opens
                // the picker.
                if (count >= 3) {
                    showAd()
                    return@setOnClickListener
                }
                mPickerImg.launch(MediaPickerParameter().statusThemeDark().max(20))
            }

        loadBanner(findViewById<FrameLayout>(R.id.banner_view), findViewById<FrameLayout>(R.id.banner_view2))

        mAdapter = AlbumAdapter()
        // The preview gets a copy of the adapter's paths, so later removals in this grid do not
        // change the list it was given.
        mAdapter.setOnItemClickListener(OnItemClickListener { quickAdapter, view, position ->
            ImgPreviewActivity.companion.start(
                this@AlbumPrivateActivity,
                ArrayList(mAdapter.data),
                position
            )
        })
        // Returning true consumes the long press, so no normal click follows it.
        mAdapter.setOnItemLongClickListener(OnItemLongClickListener { quickAdapter, view, position ->
            val path = mAdapter.getItem(position)
            val builder = QMUIDialog.MenuDialogBuilder(mContext)
            builder.addItems(
                arrayOf("移出私密相册", "彻底删除图片"),
                DialogInterface.OnClickListener { di, which ->
                    di.dismiss()
                    // Index 0 is the first menu item, which moves the file out; any other index
                    // goes to the delete confirmation.
                    if (which == 0) {
                        movePrivate(path)
                    } else {
                        showDeleteConfirm(path)
                    }
                })
            builder.show()
            true
        })
        findViewById<RecyclerView>(R.id.recycler_album).layoutManager = GridLayoutManager(mContext, 3)
        findViewById<RecyclerView>(R.id.recycler_album).adapter = mAdapter
        // The permission prompt shows only when neither storage permission is granted. Holding
        // either one loads the images at once.
        if (!PermissionUtils.isGranted(
                this,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            ) && !PermissionUtils.isGranted(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            findViewById<LoadingView>(R.id.loading_view).showPermission()
            findViewById<LoadingView>(R.id.loading_view).setPermissionBtnClickListener {
                val builder = QMUIDialog.MessageDialogBuilder(this@AlbumPrivateActivity)
                builder.setTitle("授权提醒：使用该功能需要以下权限：")
                    .setMessage("存储:用于选择本地照片")
                    .addAction("取消", PermissionCancelListener())
                    .addAction(0, "授权", 2,
                        QMUIDialogAction.ActionListener { dialog, index ->
                            PermissionHelper.requestPermission(
                                this@AlbumPrivateActivity,
                                object : PermissionHelper.PermissionCallback {
                                    // Only the grant path reloads. A denial leaves the permission
                                    // view on screen.
                                    override fun onGranted() {
                                        loadPrivateImages()
                                    }
                                },
                                Manifest.permission.MANAGE_EXTERNAL_STORAGE,
                            )
                            dialog.dismiss()
                        })
                builder.show()
            }
        } else {
            loadPrivateImages()
        }
    }

    private fun createEmptyView(): View {
        val emptyView = TextView(this)
        emptyView.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        emptyView.text = "暂无图片"
        emptyView.textSize = 28f
        emptyView.setTextColor(Color.GRAY)
        emptyView.gravity = Gravity.CENTER
        return emptyView
    }

    /**
     * Lists the folder on a plain background thread, then hands the finished list to the adapter
     * on the UI thread. The list is not touched by both threads at the same time.
     */
    private fun loadPrivateImages() {
        val list = ArrayList<String>()
        thread {
            // 私密图片以 .p 后缀保存在应用图片目录中
            val appPathFiles = App.getInstance().appPicturesPath
            File(appPathFiles).list()?.forEach { name ->
                if (name.endsWith(".p")) {
                    list.add("$appPathFiles/$name")
                }
            }
            runOnUiThread {
                findViewById<LoadingView>(R.id.loading_view).hide()
                // The empty view is set before the data, so an empty folder shows the grey "no
                // images" text in place of the loading view.
                mAdapter.setEmptyView(createEmptyView())
                mAdapter.setNewInstance(list)
            }
        }
    }

    private fun showDeleteConfirm(path: String) {
        val builder = QMUIDialog.MessageDialogBuilder(mContext)
        builder.setMessage("确定删除？")
        builder.addAction("取消", DismissClickListener())
        builder.addAction(
            "确定",
            QMUIDialogAction.ActionListener { dialog, _ ->
                dialog.dismiss()
                // The file is deleted and the item removed from the grid without checking whether
                // the delete succeeded.
                FileUtils.deleteFile(path)
                mAdapter.remove(path)
                showSuccessTip(findViewById<QMUITopBarLayout>(R.id.top_bar), "删除成功")
            })
        builder.show()
    }

    private fun movePrivate(path: String) {
        lifecycleScope.launch {
            showLoading("正在移出")
            // Takes the text between the last "/" and the last ".", which drops the ".p". For
            // example, /app/pics/photo.jpg.p is copied to picturesPath/photo.jpg.
            val copyPath =
                App.getInstance().picturesPath + "/" + path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."))
            // The private file is deleted only when the copy succeeds, so a failed copy keeps it.
            if (!FileUtils.copyFile(path, copyPath)) {
                hideLoading()
                showTip(findViewById<QMUITopBarLayout>(R.id.top_bar), "移出失败")
                return@launch
            }
            FileUtils.deleteFile(path)
            // Scanning the new path makes the restored image visible to other gallery apps.
            MediaPickerHelp.scanMedia(mContext, copyPath)
            hideLoading()
            // Removing the item by its path value keeps the grid in step with the file that was
            // moved.
            mAdapter.remove(path)
            showSuccessTip(findViewById<QMUITopBarLayout>(R.id.top_bar), "移出成功")
        }
    }

    override fun isTranslucentEnabled(): Boolean {
        return true
    }

    override fun onResumeRefresh() {
        super.onResumeRefresh()
        // The reload depends only on MANAGE_EXTERNAL_STORAGE, not on WRITE_EXTERNAL_STORAGE. It
        // shows the loading view again before scanning, so each resume re-reads the folder.
        if (!PermissionUtils.isGranted(
                this,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        ) {
            // 当前还没有授权
        } else {
            // 已授权 直接重置加载
            findViewById<LoadingView>(R.id.loading_view).showLoading()
            loadPrivateImages()
        }
    }

    /**
     * Closes the permission dialog without requesting anything.
     */
    private class PermissionCancelListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Closes the delete confirmation without touching the file.
     */
    private class DismissClickListener : QMUIDialogAction.ActionListener {
        override fun onClick(dialog: QMUIDialog, index: Int) {
            dialog.dismiss()
        }
    }

    /**
     * Opening the picker after an ad closes skips the count check and allows up to 50 items,
     * against 20 from the add button.
     */
    override fun onAdClosed() {
        super.onAdClosed()
        findViewById<QMUITopBarLayout>(R.id.top_bar)
            .post {
                mPickerImg
                    .launch(MediaPickerParameter().statusThemeDark().max(50))
            }
    }

}
