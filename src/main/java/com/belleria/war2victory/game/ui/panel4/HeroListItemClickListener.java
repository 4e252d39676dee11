/*
 * Item click handler for HeroListTab. With the overlay shown first, it looks up the clicked unit
 * by position in packet 1830's list and starts a TradeSettleTask for it, using the tab's listener
 * as parent page.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.trade.flow.TradeSettleTask;
import com.belleria.war2victory.game.trade.model.TradeOrder;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.UnitFlagListPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class HeroListItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final HeroListTab tab;

    HeroListItemClickListener(HeroListTab heroListTab) {
        tab = heroListTab;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int index, long id) {
        GameActivity.activeInstance.showOverlay();
        UnitInfo unit =
                (UnitInfo) ((UnitFlagListPacket) NetManager.getInstance().getPacket(1830)).units.get(index);
        long unitId = unit.id;

        TradeOrder order = new TradeOrder();
        order.id = unitId;
        order.parentPage = tab.getListener();
        // tabIndex carries the unit's status, the TabPanel mode. syncProfile is true only when
        // kind is 1.
        order.tabIndex = unit.typeCode;
        order.syncProfile = unit.kind == 1;
        order.skipMembers = false;
        // Every field of the order is set before the task is created and executed.
        new TradeSettleTask(order).execute();
    }
}
