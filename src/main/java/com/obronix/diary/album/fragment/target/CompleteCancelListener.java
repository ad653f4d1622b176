package com.obronix.diary.album.fragment.target;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.b;

/**
 * Stateless cancel action shared by every delete dialog; it only dismisses.
 */
final class CompleteCancelListener implements b.b_2 {
    public static final CompleteCancelListener INSTANCE = new CompleteCancelListener();

    @Override // com.qmuiteam.qmui.widget.dialog.b.b_2
    public final void a(QMUIDialog dialog, int index) {
        dialog.dismiss();
    }
}
