/*
 * Asks the player to confirm a recruit before it is sent. The message formats the item's cost, its
 * title and the player's current coins from the game state packet (206). Confirming shows the
 * overlay, marks the node as waiting and sends the result packet (720) for the item and node key.
 * The recruit panel is the listener, and it hides the overlay later.
 */
package com.belleria.war2victory.game.ui.detail;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.protocol.ItemInfo;
import com.belleria.war2victory.c.b.protocol.ResultPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

/**
 * <p>Title: RecruitConfirmDialog.java</p><br>
 *
 */
final class RecruitConfirmDialog extends MessageDialog {
    final RecruitPanel panel;
    private ItemInfo item;
    private int slot;

    public RecruitConfirmDialog(RecruitPanel panel, Context context, ItemInfo item, int slot) {
        super(context);
        this.panel = panel;
        this.item = item;
        this.slot = slot;
        // Coins are read once here, so the message keeps the value from when the dialog opened.
        final GameStatePacket state = (GameStatePacket) NetManager.getInstance().getPacket(206);
        final int price = item.cost;
        final String title = item.title;
        setMessage(String.format(context.getString(StringIds2.lP), price, title, state.coins));
    }

    @Override
    public final void onConfirm() {
        GameActivity.activeInstance.showOverlay();
        this.panel.city.waiting = true;
        final ResultPacket resultPacket = (ResultPacket) NetManager.getInstance().getPacket(720);
        resultPacket.setRange(this.item.id, this.panel.city.state.key);
        NetManager.getInstance().send(this.panel, GameActivity.activeInstance, new NetRequest[] {resultPacket});
    }
}
