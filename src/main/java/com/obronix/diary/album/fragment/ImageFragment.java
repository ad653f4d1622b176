/*
 * Runs the album home screen: a three-column image grid filtered by a horizontal tab list, a
 * looping banner, a feed ad in flFeed and five shortcut icons. Each image tap, banner tap or
 * shortcut tap only records the request in pendingContent or pendingAction and calls showAd.
 * dispatchPendingAction, posted from onLazyLoad, later opens the image preview or runs the
 * shortcut, then clears both fields. Shortcut 1 guards ShowNoteActivity with a numeric password
 * stored as a PassWordModel row of type "1". Shortcut 2 guards AlbumPrivateActivity with a
 * password stored in the "AlbumPrivate" preferences, and shortcuts 3 to 5 open their activities
 * directly.
 */
package com.obronix.diary.album.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.obronix.diary.album.activity.AlbumPrivateActivity;
import com.obronix.diary.album.activity.BookActivity;
import com.obronix.diary.album.activity.ChatActivity;
import com.obronix.diary.album.activity.CountDateActivity;
import com.obronix.diary.album.activity.ShowNoteActivity;
import com.obronix.diary.album.ad.AdFragment;
import com.obronix.diary.album.adapter.CheckAdapter;
import com.obronix.diary.album.adapter.ImageAdapter2;
import com.obronix.diary.album.adapter.ImageTitleAdapter;
import com.obronix.diary.album.calendar.AppSettings;
import com.obronix.diary.album.calendar.BookRepository;
import com.obronix.diary.album.calendar.PrefsHelper;
import com.obronix.diary.album.decoration.GridSpaceItemDecoration;
import com.obronix.diary.album.entity.DataModel;
import com.obronix.diary.album.entity.LogModel;
import com.obronix.diary.album.entity.Matter;
import com.obronix.diary.album.entity.PassWordModel;
import com.obronix.diary.album.entity.TypeBean;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import hduawoi.vbwir.bhwoqp.R;

import org.litepal.LitePal;

/**
 * Relies on inherited members (activity, context, loadFeedAd, showAd, onLazyLoad, getLayoutId,
 * initView) for lifecycle, ads and layout inflation.
 */
public class ImageFragment extends AdFragment {

    /**
     * Every BindView field is assigned by ImageFragment_ViewBinding and stays null until that
     * binding has run.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    DrawableIndicator indicator;
    @BindView(R.id.funList)
    RecyclerView funList;
    /**
     * qib1 to qib5 set pendingAction to 1 to 5 in that order.
     */
    @BindView(R.id.qib1)
    ImageView qib1;
    @BindView(R.id.qib2)
    ImageView qib2;
    @BindView(R.id.qib3)
    ImageView qib3;
    @BindView(R.id.qib4)
    ImageView qib4;
    @BindView(R.id.qib5)
    ImageView qib5;

    /**
     * Created in initView; holds the album password under passwordKey, and an empty value means
     * none has been set.
     */
    private PrefsHelper prefs;
    private String prefsName = "AlbumPrivate";
    private String passwordKey = "AlbumPrivate_Password";
    private Intent intent;
    /**
     * Replaced as a whole by the worker thread in loadImagesForCategory, and only read on the UI
     * thread afterwards.
     */
    private List<DataModel> dataModels = new ArrayList<>();
    private ImageAdapter2 imageAdapter;
    /**
     * Re-queried from LitePal before each use rather than cached across dialogs.
     */
    private List<PassWordModel> passwordModels;
    /**
     * -1 means no shortcut is waiting; 1 to 5 name the shortcut to run on the next dispatch.
     */
    private int pendingAction = -1;
    /**
     * Starts as the category that tab 0 selects, so the first load matches the initial tab.
     */
    private String category = "风景";
    private String selectedType;
    /**
     * Checked before pendingAction; when set, an image preview wins over any waiting shortcut.
     */
    private String pendingContent;

    /**
     * Only labels the tabs; the click handler maps position 0 to "风景", not to its title "推荐",
     * while positions 1 to 5 load the category with the same text.
     */
    private String[] tabTitles = new String[]{"推荐", "可爱", "动漫", "星空", "游戏", "炫酷"};
    private CheckAdapter checkAdapter;


    @Override
    protected void onLazyLoad() {
        // post runs the dispatch later on the UI thread through flFeed's message queue instead of
        // inline in the lazy-load callback.
        flFeed.post(this::dispatchPendingAction);
    }

    private void dispatchPendingAction() {
        // Both pending fields are cleared here, so a shortcut recorded together with an image is
        // dropped.
        if (pendingContent != null) {
            ImagePreview preview = ImagePreview.getInstance();
            preview.setContext(requireContext());
            preview.setImage(pendingContent);
            preview.setShowCloseButton(true);
            preview.setShowDownButton(true);
            preview.start();
            pendingContent = null;
            pendingAction = -1;
            return;
        }
        if (pendingAction == -1) return;

        switch (pendingAction) {
            case 1 -> {
                selectedType = "1";
                // With at least one type "1" row the user must enter it; with none, the user is
                // asked to create one.
                passwordModels = LitePal.where("type=?", selectedType).find(PassWordModel.class);
                if (passwordModels.size() > 0) {
                    showPasswordInputDialog(selectedType);
                } else {
                    showInitPasswordDialog(selectedType);
                }
            }
            case 2 -> {
                // The empty default doubles as the "no password yet" signal, which leads to the
                // setup dialog.
                String passWord = prefs.getString(passwordKey, "");
                if (!passWord.isEmpty()) showCheckPasswordDialog(passWord);
                else showSetPasswordDialog();
            }
            case 3 -> {
                intent = new Intent(activity, BookActivity.class);
                startActivity(intent);
            }
            case 4 -> {
                intent = new Intent(activity, ChatActivity.class);
                startActivity(intent);
            }
            case 5 -> {
                intent = new Intent(activity, CountDateActivity.class);
                startActivity(intent);
            }
        }
        // Cleared after the switch so a later onLazyLoad does not repeat the same shortcut.
        pendingAction = -1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image;
    }


    @Override
    protected void initView() {
        // prefs must exist before any password dialog reads it; initDaysMatters runs its database
        // writes here on the UI thread.
        loadFeedAd(flFeed);
        prefs = new PrefsHelper(context, prefsName);
        initDaysMatters();
        // subList(5, 15) shows the ten entries at indices 5 to 14, so the "二次元" list must hold at
        // least 15 items.
        banner.setAdapter(new ImageTitleAdapter(BookRepository.getImages("二次元").subList(5, 15)));
        // Each slide stays 4000 ms before the banner advances.
        banner.setLoopTime(4000L);
        banner.setIndicator(indicator, false);
        banner.setOnBannerListener((o, position) -> {
            // Banner items are the DataModel objects supplied through ImageTitleAdapter, so the
            // cast matches the adapter's data.
            pendingContent = ((DataModel) o).getContent();
            showAd();
        });
        funList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        checkAdapter = new CheckAdapter(Arrays.asList(tabTitles));
        funList.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Highlights the tapped tab before the category switch and reload; a position outside
            // 0 to 5 would keep the previous category.
            checkAdapter.selectPosition(position);
            switch (position) {
                case 0 -> category = "风景";
                case 1 -> category = "可爱";
                case 2 -> category = "动漫";
                case 3 -> category = "星空";
                case 4 -> category = "游戏";
                case 5 -> category = "炫酷";
            }
            loadImages();
        });
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        // Three spans, matching the GridLayoutManager's column count, with spacing converted from
        // dp to pixels for this screen.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 5), QMUIDisplayHelper.dp2px(context, 4)));
        imageAdapter = new ImageAdapter2();
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // getItem reads from the 60 items last passed to setNewInstance.
            pendingContent = imageAdapter.getItem(position).getContent();
            showAd();
        });
        loadImages();

        qib1.setOnClickListener(v -> {
            pendingAction = 1;
            showAd();
        });
        qib2.setOnClickListener(v -> {
            pendingAction = 2;
            showAd();
        });
        qib3.setOnClickListener(v -> {
            pendingAction = 3;
            showAd();
        });
        qib4.setOnClickListener(v -> {
            pendingAction = 4;
            showAd();
        });
        qib5.setOnClickListener(v -> {
            pendingAction = 5;
            showAd();
        });

    }

    private void loadImages() {
        // Starts a new thread for each call so the repository read stays off the main thread.
        new Thread(this::loadImagesForCategory).start();
    }

    private void loadImagesForCategory() {
        dataModels = BookRepository.getImages(category);
        // Adapter changes must happen on the UI thread, so the refresh is posted through the
        // activity.
        activity.runOnUiThread(this::refreshImageList);
    }

    private void refreshImageList() {
        // Shows the 60 entries at indices 20 to 79, so the loaded list must hold at least 80
        // images.
        imageAdapter.setNewInstance(dataModels.subList(20, 80));
    }

    private void showSetPasswordDialog() {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        // With cancel and outside-touch both off, only the two buttons can close this dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_album_private_set_password);

        dialog.findViewById(R.id.qtv_set_password_cancel)
                .setOnClickListener(v -> dialog.dismiss());

        EditText et_set_password1 = dialog.findViewById(R.id.et_set_password1);
        EditText et_set_password2 = dialog.findViewById(R.id.et_set_password2);
        dialog.findViewById(R.id.qtv_set_password_sure)
                .setOnClickListener(v ->
                        confirmSetPassword(et_set_password1, et_set_password2, dialog, v));

        dialog.show();
    }

    /**
     * Checks run in order: an empty first entry is rejected, then the two entries must match; a
     * filled first entry with an empty second counts as a mismatch and the dialog stays open.
     */
    private void confirmSetPassword(EditText et1, EditText et2, Dialog dialog, View v) {

        String pwd1 = et1.getText().toString();
        String pwd2 = et2.getText().toString();

        if (pwd1.isEmpty()) {
            showMessage("请输入密码！");
        } else if (pwd1.equals(pwd2)) {
            // Written before the dialog closes, so AlbumPrivateActivity starts with the password
            // already stored.
            prefs.putString(passwordKey, pwd1);
            showMessage("密码设置成功~");
            dialog.dismiss();
            startActivity(new Intent(context, AlbumPrivateActivity.class));
        } else {
            showMessage("两次输入的密码不一致！");
        }
    }


    private void showPasswordInputDialog(String type) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle("请输入设置的密码");
        builder.setPlaceholder("请输入数字");
        builder.setInputType(InputType.TYPE_CLASS_NUMBER);
        // QMUI shows the actions in the order added: cancel, reset, confirm.
        builder.addAction("取消", (dialog, which) -> dialog.dismiss());
        builder.addAction("重置", (dialog, which) ->
                onResetClick(type, dialog, which));
        builder.addAction("确定", (dialog, which) ->
                verifyAndOpen(type, builder, dialog, which));
        builder.create().show();
    }

    private void onResetClick(String type, QMUIDialog dialog, int which) {
        // The reset dialog is shown before this one is dismissed; the type is passed through so
        // the right row is deleted.
        showResetDialog(type);
        dialog.dismiss();
    }

    private void verifyAndOpen(String type, QMUIDialog.EditTextDialogBuilder builder, QMUIDialog dialog, int which) {
        // Fetches the rows again, then compares the input against the first one only.
        passwordModels = LitePal.where("type=?", type).find(PassWordModel.class);
        String value = builder.getEditText().getText().toString();
        if (value.equals(passwordModels.get(0).getPassWord())) {
            intent = new Intent(context, ShowNoteActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        } else {
            Toast.makeText(activity, "密码错误", Toast.LENGTH_SHORT).show();
        }
        // Dismissed on both outcomes, so after a wrong password the user must tap the shortcut
        // again.
        dialog.dismiss();
    }


    private void showResetDialog(String type) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle("重置后，会清除私密日记数据,请输入“确认”开始重置");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消", (dialog, which) -> dialog.dismiss());
        builder.addAction("确定", (dialog, which) ->
                confirmReset(builder, type, dialog, which));
        builder.create().show();
    }

    /**
     * Only the exact text "确认" triggers the reset; empty input shows a toast, and any other text
     * just closes the dialog.
     */
    private void confirmReset(QMUIDialog.EditTextDialogBuilder builder, String type, QMUIDialog dialog, int which) {
        String value = builder.getEditText().getText().toString();
        if (value.isEmpty()) {
            Toast.makeText(context, "内容为空", Toast.LENGTH_SHORT).show();
        } else {
            if (value.equals("确认")) {
                // deleteAll has no condition, so every LogModel row is removed, whatever the type.
                LitePal.deleteAll(LogModel.class);
                // The password is only removed once the reset has been confirmed
                passwordModels = LitePal.where("type=?", type).find(PassWordModel.class);
                // Removing the first type row means the next tap on shortcut 1 finds no rows and
                // offers the initial-password dialog.
                LitePal.delete(PassWordModel.class, passwordModels.get(0).getId());
                Toast.makeText(activity, "重置完成", Toast.LENGTH_SHORT).show();
            }
        }
        dialog.dismiss();
    }


    private void showInitPasswordDialog(String type) {
        QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(context);
        builder.setTitle("请设置初始密码");
        builder.setPlaceholder("请输入数字密码");
        builder.setInputType(InputType.TYPE_CLASS_NUMBER);
        builder.addAction("取消", (dialog, which) -> dialog.dismiss());
        builder.addAction("确定", (dialog, which) ->
                saveNewPassword(builder, type, dialog, which));
        builder.create().show();
    }

    /**
     * An empty password shows a toast but still closes the dialog; otherwise the row is saved
     * before ShowNoteActivity opens with the same type extra.
     */
    private void saveNewPassword(QMUIDialog.EditTextDialogBuilder builder, String type, QMUIDialog dialog, int which) {
        String password = builder.getEditText().getText().toString();
        if (password.isEmpty()) {
            Toast.makeText(context, "密码为空", Toast.LENGTH_SHORT).show();
        } else {
            PassWordModel passWordModel = new PassWordModel();
            passWordModel.setType(type);
            passWordModel.setPassWord(password);
            passWordModel.save();

            intent = new Intent(context, ShowNoteActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }
        dialog.dismiss();
    }


    /**
     * passWord is the value read when the shortcut ran, and every button handler compares against
     * that captured copy.
     */
    private void showCheckPasswordDialog(String passWord) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_album_private_check_password);

        dialog.findViewById(R.id.qtv_check_password_update)
                .setOnClickListener(v -> onCheckPasswordUpdate(dialog, passWord, v));
        dialog.findViewById(R.id.qtv_check_password_cancel)
                .setOnClickListener(v -> dialog.dismiss());

        EditText et_check_password = dialog.findViewById(R.id.et_check_password);
        dialog.findViewById(R.id.qtv_check_password_sure)
                .setOnClickListener(v ->
                        verifyPassword(et_check_password, passWord, dialog, v));

        dialog.show();
    }

    private void verifyPassword(EditText et, String passWord, Dialog dialog, View v) {
        String msg = et.getText().toString();
        if (msg.isEmpty()) {
            showMessage("请输入密码！");
        } else if (TextUtils.equals(msg, passWord)) {
            dialog.dismiss();
            startActivity(new Intent(context, AlbumPrivateActivity.class));
        } else {
            showMessage("密码不正确！");
        }
    }

    private void onCheckPasswordUpdate(Dialog dialog, String passWord, View v) {
        // Closes the check dialog first, then opens the update dialog with the same stored
        // password for the old-password check.
        dialog.dismiss();
        showUpdatePasswordDialog(passWord);
    }


    private void showUpdatePasswordDialog(String passWord) {
        Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog_album_private_update_password);

        dialog.findViewById(R.id.qtv_update_password_cancel)
                .setOnClickListener(v -> dialog.dismiss());

        EditText et_update_password = dialog.findViewById(R.id.et_update_password);
        EditText et_update_password1 = dialog.findViewById(R.id.et_update_password1);
        EditText et_update_password2 = dialog.findViewById(R.id.et_update_password2);
        dialog.findViewById(R.id.qtv_update_password_sure)
                .setOnClickListener(v ->
                        confirmUpdatePassword(
                                et_update_password,
                                et_update_password1,
                                passWord,
                                et_update_password2,
                                dialog,
                                v
                        ));

        dialog.show();
    }

    /**
     * Checks run in order: old password present, old password correct, new password present, new
     * equals confirm. For example, a correct old password with new "12" and confirm "13" shows the
     * mismatch message and keeps the dialog open. Success stores the new value and closes the
     * dialog without opening the album.
     */
    private void confirmUpdatePassword(
            EditText oldPwdET,
            EditText newPwdET,
            String oldPwd,
            EditText newPwdConfirmET,
            Dialog dialog,
            View v
    ) {

        String oldPassword = oldPwdET.getText().toString();
        String newPassword = newPwdET.getText().toString();
        String newPasswordConfirm = newPwdConfirmET.getText().toString();

        if (oldPassword.isEmpty()) {
            showMessage("请输入老密码！");
        } else if (!oldPassword.equals(oldPwd)) {
            showMessage("密码不正确！");
        } else if (newPassword.isEmpty()) {
            showMessage("请输入新密码！");
        } else if (newPassword.equals(newPasswordConfirm)) {
            prefs.putString(passwordKey, newPassword);
            showMessage("密码重置成功~");
            dialog.dismiss();
        } else {
            showMessage("两次输入的密码不一致！");
        }
    }


    private void initTypeBeans() {
        // Seeds the four default types only when the TypeBean table is empty, so an existing table
        // is left as it is.
        if (LitePal.findAll(TypeBean.class).size() == 0) {
            TypeBean overall = new TypeBean("生活", "book_icon/ico_0@3x.png");
            TypeBean studyTypeBean = new TypeBean("学习", "book_icon/ico_32@3x.png");
            TypeBean happyTypeBean = new TypeBean("纪念日", "book_icon/ico_6@3x.png");
            TypeBean fastBean = new TypeBean("节日", "book_icon/ico_1@3x.png");
            overall.save();
            studyTypeBean.save();
            happyTypeBean.save();
            fastBean.save();
        }
    }

    private void initDaysMatters() {
        // The AppSettings flag makes the seeding below run until it has once completed.
        boolean isInit = AppSettings.getInstance().getBoolean("isInitDaysMatter", false);
        if (isInit) return;
        initTypeBeans();
        // get(0) below needs a "节日" row; initTypeBeans creates one when the table was empty.
        List<TypeBean> typeBeans = LitePal.where("name=?", "节日").find(TypeBean.class);
        String format = "yyyy-MM-dd";
        // One Calendar snapshot gives the year for the targets and the same creation time for all
        // three records.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        Matter matter = new Matter();
        matter.setMatterContent("劳动节");
        try {
            // If parsing throws, the exception is printed and the record is still saved without a
            // target date.
            matter.setTargetDate(new SimpleDateFormat(format).parse(year + "-05-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        matter.setCreateDate(calendar.getTime());
        matter.setTypeId(typeBeans.get(0).getId());
        matter.save();

        Matter matter1 = new Matter();
        matter1.setMatterContent("国庆节");
        try {
            matter1.setTargetDate(new SimpleDateFormat(format).parse(year + "-10-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        matter1.setCreateDate(calendar.getTime());
        matter1.setTypeId(typeBeans.get(0).getId());
        matter1.save();

        Matter matter2 = new Matter();
        matter2.setMatterContent("元旦");
        try {
            // year + 1 is added as integers before the string is joined, so for a current year Y
            // the text becomes (Y+1)-01-01, the next New Year.
            matter2.setTargetDate(new SimpleDateFormat(format).parse(year + 1 + "-01-01"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        matter2.setCreateDate(calendar.getTime());
        matter2.setTypeId(typeBeans.get(0).getId());
        matter2.save();
        // The flag is written only after all three saves, so a failure earlier leaves it false and
        // the seeding runs again next time.
        AppSettings.getInstance().putBoolean("isInitDaysMatter", true);
    }
}
