/*
 * List adapter for the hero info page. A direct item action shows the overlay, sets packet 720 to
 * the item id and to the unit id that HeroInfoFragment stored from packet 1802, and sends it with
 * the fragment as listener. An indexed action opens a HeroInfoDialog, which asks for confirmation
 * first.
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

final class HeroInfoAdapter extends RecruitListAdapter {
    final HeroInfoFragment owner;

    public HeroInfoAdapter(HeroInfoFragment panel, Context context) {
        super(context);
        owner = panel;
    }

    @Override
    public final void onItemAction(ItemInfo item) {
        GameActivity.activeInstance.showOverlay();

        final ResultPacket actionPacket =
                (ResultPacket) NetManager.getInstance().getPacket(720);
        // owner.unit is set only in createContentView, so this call relies on the content view
        // having been created.
        actionPacket.setRange(item.id, owner.unit.id);

        NetManager.getInstance().send(owner, GameActivity.activeInstance, new NetRequest[]{actionPacket});
    }

    @Override
    public final void onIndexedItemAction(ItemInfo item, int index) {
        HeroInfoDialog dialog = new HeroInfoDialog(owner, owner.getContext(), item);
        PanelManager.show(owner.getContext(), dialog);
    }
}
