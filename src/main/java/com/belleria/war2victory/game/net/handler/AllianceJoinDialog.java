/*
 * Confirmation dialog that AllianceJoinHandler shows when the server sends back a level-1 notice;
 * confirming it sends message 920, with the handler as callback.
 */
package com.belleria.war2victory.game.net.handler;

import android.content.Context;

import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ReportRequest;

final class AllianceJoinDialog extends MessageDialog {
    final AllianceJoinHandler outer;

    AllianceJoinDialog(AllianceJoinHandler handler, Context context) {
        super(context);
        this.outer = handler;
    }

    @Override
    public final void onConfirm() {
        ((ReportRequest)NetManager.getInstance().get(920)).setName(this.outer.source.name);
        NetManager.getInstance().request(this.outer, this.outer.activity, new int[]{920});
        super.onConfirm();
    }
}
