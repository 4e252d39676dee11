/*
 * Asks the user to confirm acting on the ids selected in a ListSource, then sends request 2003
 * carrying them. A successful reply starts a DataLoader reload, and its DialogDoneCallback reopens
 * a RecruitWindow on the source's tab. A failed reply shows the server message.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.packet.slotpacket.ValuesPacket;

import java.util.ArrayList;

public final class RecruitConfirmDialog extends MessageDialog implements
        ResultListener {

    private ValuesPacket resultData;
    /**
     * Supplies the selected ids and the tab number, and RecruitTab is the source in this package.
     */
    ListSource callback;

    @Override
    public final void onConfirm() {
        ArrayList ids = callback.getItems();
        long[] data = new long[ids.size()];
        for (int i = 0; i < ids.size(); i++) {
            // Each selected item must be a Long. With three ids selected, the array holds three
            // values and the length 3 goes into the packet.
            data[i] = (Long) ids.get(i);
        }
        // For RecruitTab this turns select mode off before getPageSize is read and the packet is
        // filled and sent.
        this.callback.nextPage();
        this.resultData.setValues(this.callback.getPageSize(), data.length, data);
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{2003});
    }

    public RecruitConfirmDialog(Context context, ListSource callback) {
        super(context);
        this.setMessage(StringIds2.rz);
        // The formatted message includes how many items are selected.
        this.setMessage(String.format(GameActivity.activeInstance.getString(StringIds2.rA),
                callback.getItems().size()));
        this.setOkText(StringIds2.ix);
        this.setCancelText(StringIds2.mU);
        this.callback = callback;
        this.resultData = (ValuesPacket) NetManager.getInstance().getRequest(2003);
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
        case 2003:
            this.resultData = (ValuesPacket) request;
            GameActivity.activeInstance.hideOverlay();
            if (this.resultData.resultCode == 1) {
                new DataLoader().load(new DialogDoneCallback(this));
                return;
            }
            TextDialog dialog = new TextDialog(GameActivity.activeInstance, request.errorMessage);
            PanelManager.show(GameActivity.activeInstance, dialog);
            break;
        default:
            break;
        }
    }
}
