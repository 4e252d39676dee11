/*
 * Reloads slot data by sending request 2001 with slots 0, 1 and 2 each set to count 1 and value
 * 20. When the reply reports success, it calls the stored LoadCallback. DialogDoneCallback and
 * RefreshCallback both rely on it after a successful 2003 request.
 */
package com.belleria.war2victory.game.ui.detail2;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.packet.slotpacket.SlotListPacket;

public final class DataLoader implements ResultListener {

    private SlotListPacket slotList;
    private LoadCallback callback;

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
        case 2001:
            // A -1 result hides the overlay and shows the server message. Other codes apart from 1
            // fall through without calling back or hiding the overlay.
            if (request.resultCode == -1) {
                GameActivity.activeInstance.hideOverlay();
                TextDialog dialog = new TextDialog(
                        GameActivity.activeInstance, request.errorMessage);
                PanelManager.show(GameActivity.activeInstance, dialog);
                return;
            }
            this.slotList = (SlotListPacket) request;
            if (this.slotList.resultCode == 1) {
                this.callback.onDone();
            }
            break;
        default:
            break;
        }
    }

    public final void load(LoadCallback callback) {
        // Stored before sending so onResult has it when the reply arrives.
        this.callback = callback;
        this.slotList = (SlotListPacket) NetManager.getInstance().getRequest(
                2001);
        this.slotList.setSlot((byte) 0, 1, (byte) 20);
        this.slotList.setSlot((byte) 1, 1, (byte) 20);
        this.slotList.setSlot((byte) 2, 1, (byte) 20);
        NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{2001});
    }
}
