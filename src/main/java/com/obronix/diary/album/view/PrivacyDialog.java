/*
 * Shows a consent dialog that cannot be cancelled, built from text with two clickable agreement
 * links. showPrivacy returns false at once when the stored flag is set. Only 同意 stores the flag,
 * so after a refusal the dialog shows again on the next call.
 */
package com.obronix.diary.album.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.obronix.diary.album.activity.PrivacyActivity;

import hduawoi.vbwir.bhwoqp.R;

/**
 * Consent dialog of the first start; the answer 同意 is kept in the "privacy" preferences.
 */
public class PrivacyDialog {

    public interface OnClickBottomListener {
        void onNoClick();

        void onYesClick();
    }

    /**
     * Shows the dialog unless consent is stored; returns whether it was shown.
     */
    public static boolean showPrivacy(Activity activity, OnClickBottomListener listener) {
        SharedPreferences prefs = activity.getSharedPreferences("privacy", Context.MODE_PRIVATE);
        if (prefs.getBoolean("agreed", false)) {
            return false;
        }
        Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_privacy);
        // Back presses and outside touches cannot close it, so only the two buttons end it.
        dialog.setCancelable(false);
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！在使用前请仔细阅读");
        // Type 1 opens the user agreement and type 0 the privacy policy, both through
        // PrivacyActivity.
        text.append("《用户协议》", link(activity, 1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("和");
        text.append("《隐私政策》", link(activity, 0), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append("，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述条款。");
        TextView content = dialog.findViewById(R.id.tv_privacy_content);
        content.setText(text);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        dialog.findViewById(R.id.tv_privacy_no).setOnClickListener(v -> {
            // The dialog is dismissed before the callback, and the agreed flag stays unset.
            dialog.dismiss();
            listener.onNoClick();
        });
        dialog.findViewById(R.id.tv_privacy_yes).setOnClickListener(v -> {
            // apply writes in the background, but the in-memory preferences already read true for
            // the next check.
            prefs.edit().putBoolean("agreed", true).apply();
            dialog.dismiss();
            listener.onYesClick();
        });
        dialog.show();
        return true;
    }

    private static ClickableSpan link(Context context, int type) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.launch(context, type);
            }
        };
    }
}
