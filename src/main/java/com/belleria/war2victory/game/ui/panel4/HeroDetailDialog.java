/*
 * Confirmation dialog shown before using an item on the hero in the detail page. The constructor
 * builds its message from the item's cost and title and from the coins in the cached state packet
 * 206. onConfirm then sends the same packet 720 request as HeroDetailAdapter, with the item id and
 * the unit id from packet 1802, and routes the reply to the owning fragment.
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
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class HeroDetailDialog extends MessageDialog {
    final HeroDetailFragment owner;
    /**
     * Item kept from construction so that onConfirm can send its id.
     */
    private ItemInfo order;

    public HeroDetailDialog(HeroDetailFragment fragment, Context context, ItemInfo item) {
        super(context);
        owner = fragment;
        order = item;

        final GameStatePacket state =
                (GameStatePacket) NetManager.getInstance().getPacket(206);
        final String message =
                String.format(context.getString(StringIds2.useItemConfirmFormat), item.cost, item.title, state.coins);

        setMessage(message);
    }

    @Override
    public final void onConfirm() {
        // HeroDetailFragment.onResult hides this overlay later, on error or after the follow-up
        // sync answers.
        GameActivity.activeInstance.showOverlay();

        final ResultPacket actionPacket =
                (ResultPacket) NetManager.getInstance().getPacket(720);
        final UnitInfo unit =
                ((UnitDetailPacket) NetManager.getInstance().getPacket(1802)).unit;

        actionPacket.setRange(order.id, unit.id);
        NetManager.getInstance().send(owner, GameActivity.activeInstance, new NetRequest[]{actionPacket});
    }
}
