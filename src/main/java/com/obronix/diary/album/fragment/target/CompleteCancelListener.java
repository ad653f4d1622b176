/*
 * Cancel action for the completed-target delete prompt. It only dismisses the dialog and keeps no
 * state, so one shared INSTANCE is reused and nothing is deleted.
 */
package com.obronix.diary.album.fragment.target;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class CompleteCancelListener implements QMUIDialogAction.ActionListener {
    public static final CompleteCancelListener INSTANCE = new CompleteCancelListener();

    @Override // com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
