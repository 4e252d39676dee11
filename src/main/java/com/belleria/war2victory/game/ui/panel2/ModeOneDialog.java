/*
 * A confirm dialog that shows a given message. On confirm it shows the overlay, fills the
 * TripleIntPacket for type 967 with createdTime narrowed to int plus the panel's sortMode and
 * type, sets panel.lastResult to 1 and sends the packet.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.TripleIntPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

final class ModeOneDialog extends MessageDialog
{

    public ModeOneDialog(MissionPanel missionpanel, Context context, String s)
    {
        super(context);
        panel = missionpanel;
        setMessage(s);
    }

    @Override
    public final void onConfirm()
    {
        GameActivity.activeInstance.showOverlay();
        TripleIntPacket tripleintpacket = (TripleIntPacket)NetManager.getInstance().createPacket(967);
        GameStatePacket gamestatepacket = (GameStatePacket)NetManager.getInstance().createPacket(206);
        tripleintpacket.setValues((int)gamestatepacket.createdTime, panel.sortMode, panel.type);
        // ModeTwoDialog does the same steps but stores 2, so lastResult is the only value that
        // records which of the two dialogs was confirmed; it is set before the send.
        panel.lastResult = 1;
        NetManager.getInstance().send(panel, GameActivity.activeInstance, new NetRequest[] {
            tripleintpacket
        });
    }

    final MissionPanel panel;
}
