/*
 * List adapter for the hero detail page that turns item actions into server requests or into a
 * confirmation dialog. A direct action fills the shared packet 720 with the item id and with the
 * unit id from the cached packet 1802. It then sends that packet with the owning fragment as
 * result listener, so HeroDetailFragment.onResult handles the reply. An indexed action opens a
 * HeroDetailDialog, which sends the same request once confirmed.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.recruit.RecruitListAdapter;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.protocol.ItemInfo;
import com.belleria.war2victory.c.b.protocol.ResultPacket;
import com.belleria.war2victory.net.packet.world.UnitDetailPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class HeroDetailAdapter extends RecruitListAdapter {
    final HeroDetailFragment owner;

    public HeroDetailAdapter(HeroDetailFragment panel, Context context) {
        super(context);
        owner = panel;
    }

    @Override
    public final void onItemAction(ItemInfo item) {
        // The overlay stays up until the owner's onResult hides it, either on error or after the
        // follow-up sync.
        GameActivity.activeInstance.showOverlay();

        final ResultPacket actionPacket =
                (ResultPacket) NetManager.getInstance().getPacket(720);
        final UnitInfo unit =
                ((UnitDetailPacket) NetManager.getInstance().getPacket(1802)).unit;

        actionPacket.setRange(item.id, unit.id);
        NetManager.getInstance().send(owner, GameActivity.activeInstance, new NetRequest[]{actionPacket});
    }

    @Override
    public final void onIndexedItemAction(ItemInfo item, int index) {
        HeroDetailDialog dialog = new HeroDetailDialog(owner, owner.getContext(), item);
        PanelManager.show(owner.getContext(), dialog);
    }
}
