package com.obronix.diary.album.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

/**
 * Shared stateless cancel action that only closes the dialog.
 */
final class CancelListener implements b.b_2 {
    public static final CancelListener INSTANCE = new CancelListener();

    CancelListener() {
    }

    @Override
    public final void a(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
