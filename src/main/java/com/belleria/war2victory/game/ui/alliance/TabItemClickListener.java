/*
 * Turns a tap on a TabPanel option into a request. It shows the overlay and builds a
 * PositionPacket from the id of the city at the panel's cityIndex and the tapped row. It then
 * hands that packet to handler 13 through TabPanel.setHandler.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.PositionPacket;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.battle.CityInfo;
import com.belleria.war2victory.message.battle.ExtendedBattleMessage;

final class TabItemClickListener implements AdapterView.OnItemClickListener {
	
	final TabPanel owner;
	
	ExtendedBattleMessage list;
	
	TabItemClickListener(final TabPanel owner) {
		
		this.owner = owner;
		// The packet is read once, when TabPanel builds its content and creates this listener.
		this.list = (ExtendedBattleMessage) NetManager.getInstance().getPacket(812);
		
	}
	
	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position, final long index) {
		
		GameActivity.activeInstance.showOverlay();
		this.owner.position = new PositionPacket();
		this.owner.position.x = ((CityInfo) this.list.soldiers.get(this.owner.cityIndex)).id;
		this.owner.position.y = position;
		this.owner.setHandler(HandlerRegistry.getInstance().getHandler(13));
		
	}
	
}
