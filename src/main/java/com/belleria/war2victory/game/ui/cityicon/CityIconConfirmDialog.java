/*
 * Asks the player to confirm an exchange and, once confirmed, sends the exchange request. The
 * constructor formats the prompt one time from the item's cost and title and the coins in the
 * packet NetManager holds under 206, so the text stays fixed while the dialog is open. onConfirm
 * fills the packet held under 720 with the item id and the world id, then sends it with the list
 * page as listener. The page's onResult then handles the reply and hides the overlay.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.protocol.ItemInfo;
import com.belleria.war2victory.c.b.protocol.ResultPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

final class CityIconConfirmDialog extends MessageDialog {
    final CityIconListPage page;
    private ItemInfo target;

    public CityIconConfirmDialog(final CityIconListPage page, Context context, ItemInfo item) {
        super(context);
        this.page = page;
        this.target = item;
        GameStatePacket state = (GameStatePacket) NetManager.getInstance()
                .get(206);
        String msg = String.format(context.getString(StringIds2.exchangeConfirmFormat),
                item.cost, item.title, state.coins);
        this.setMessage(msg);
    }

    @Override
    public final void onConfirm() {
        GameActivity.activeInstance.showOverlay();
        ResultPacket request = (ResultPacket) NetManager.getInstance()
                .get(720);
        GameStatePacket state = (GameStatePacket) NetManager.getInstance()
                .get(206);
        request.setRange(this.target.id, state.worldId);
        NetManager.getInstance().send(this.page, GameActivity.activeInstance,
                new NetRequest[]{request});
    }
}
