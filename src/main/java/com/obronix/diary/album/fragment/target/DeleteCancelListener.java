/*
 * Cancel action for the pending-target delete prompt. It only dismisses the dialog and leaves the
 * row and the database untouched, so one stateless INSTANCE is shared.
 */
package com.obronix.diary.album.fragment.target;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class DeleteCancelListener implements QMUIDialogAction.ActionListener {
    public static final DeleteCancelListener INSTANCE = new DeleteCancelListener();

    @Override // com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
