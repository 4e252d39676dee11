/*
 * Confirmation dialog for using an item from the hero info page. Its message combines the item's
 * cost and title with the coins in packet 206 at construction time. onConfirm sends packet 720
 * with the item id and the fragment's stored unit id, so the reply reaches
 * HeroInfoFragment.onResult.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.protocol.ItemInfo;
import com.belleria.war2victory.c.b.protocol.ResultPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class HeroInfoDialog extends MessageDialog {
    final HeroInfoFragment owner;
    private ItemInfo order;

    public HeroInfoDialog(HeroInfoFragment fragment, Context context, ItemInfo item) {
        super(context);
        owner = fragment;
        order = item;

        GameStatePacket state = (GameStatePacket) NetManager.getInstance().getPacket(206);
        // Coins are read once, so the text stays fixed while the dialog is open.
        String message = String.format(context.getString(StringIds2.useItemConfirmFormat), item.cost, item.title, state.coins);

        setMessage(message);
    }

    @Override
    public final void onConfirm() {
        // HeroInfoFragment.onResult hides the overlay when the reply arrives.
        GameActivity.activeInstance.showOverlay();

        final ResultPacket actionPacket = (ResultPacket) NetManager.getInstance().getPacket(720);
        actionPacket.setRange(order.id, owner.unit.id);

        NetManager.getInstance().send(owner, GameActivity.activeInstance, new NetRequest[]{actionPacket});
    }
}
