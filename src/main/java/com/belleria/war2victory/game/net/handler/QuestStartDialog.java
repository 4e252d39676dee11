/*
 * Notice dialog for QuestStartHandler: confirming it sends message 929 with the handler as
 * callback, continuing in its 929 case, which then requests 206 and 901.
 */
package com.belleria.war2victory.game.net.handler;

import android.content.Context;

import com.belleria.war2victory.game.ui.dialog.MessageDialog;

final class QuestStartDialog extends MessageDialog {
    final QuestStartHandler outer;

    QuestStartDialog(QuestStartHandler handler, Context context) {
        super(context);
        this.outer = handler;
    }

    @Override
    public final void onConfirm() {
        this.outer.network.request(this.outer, this.outer.activity, new int[]{929});
        super.onConfirm();
    }
}
