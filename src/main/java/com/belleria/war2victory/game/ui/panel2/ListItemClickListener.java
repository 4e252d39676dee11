/*
 * Reacts to a tap on a squad-list row. It fills the panel's shared ReinforcePacket with a value
 * from the tapped entry and sends it to handler 73.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.ReinforcePacket;
import com.belleria.war2victory.net.message.MapEntry;

final class ListItemClickListener 
		implements OnItemClickListener {
	
	/// Method section(s)
	ListItemClickListener(MainPanel panel) { // NOPMD
		super();
		this.owner = panel;
	}
	
	@Override
	public void onItemClick(
			AdapterView<?> parent, View itemView, int position, long id) {
		// The packet is created once and kept on the panel. Its army is set from getListener only
		// at that moment. Later taps change only count, which is the tapped entry's posY.
		if (this.owner.pendingAction == null) {
			this.owner.pendingAction = new ReinforcePacket();
			this.owner.pendingAction.army = 
				this.owner.getListener();
		}
		
		MapEntry entry = (MapEntry)this.owner.
			pageData.getEntries().get(position);
		this.owner.pendingAction.count = entry.posY;
		this.owner.setHandler(
			HandlerRegistry.getInstance().getHandler(73));
	}
	
	/// Member section(s)
	final MainPanel owner;
}
