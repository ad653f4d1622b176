/*
 * Dialog action that only dismisses its dialog; the shared stateless INSTANCE lets every cancel
 * button reuse one listener.
 */
package com.obronix.diary.album.activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class CancelListener implements QMUIDialogAction.ActionListener {
    public static final CancelListener INSTANCE = new CancelListener();

    CancelListener() {
    }

    @Override
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
