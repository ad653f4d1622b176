/*
 * Cancel action for the give-up prompt. Dismissing is its only effect, so the target stays in the
 * list and the database, and one stateless INSTANCE suffices.
 */
package com.obronix.diary.album.fragment.target;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

final class GiveUpCancelListener implements QMUIDialogAction.ActionListener {
    public static final GiveUpCancelListener INSTANCE = new GiveUpCancelListener();

    @Override // com.qmuiteam.qmui.widget.dialog.QMUIDialogAction.ActionListener
    public final void onClick(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
