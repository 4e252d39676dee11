/*
 * Overrides RecruitListAdapter's two item actions to act on CountdownPanel's town. Both actions do
 * nothing once town.time is zero or below. A plain action sends packet 720 at once with the item
 * id and the town's exp. An indexed action first opens a ConfirmDialog, which sends the same
 * packet.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.recruit.RecruitListAdapter;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.protocol.ItemInfo;
import com.belleria.war2victory.c.b.protocol.ResultPacket;

final class MemberListAdapter extends RecruitListAdapter {

	final CountdownPanel panel;
	
	public MemberListAdapter(final CountdownPanel panel, final Context context) {
		
		super(context);
		this.panel = panel;
	
	}
	
	@Override
	public final void onItemAction(final ItemInfo item) {
	
		if (this.panel.town.time <= 0L) {
			
			return;
			
		}
		
		// The overlay is shown before sending, and CountdownPanel.onResult hides it when the reply
		// chain ends.
		GameActivity.activeInstance.showOverlay();
		final ResultPacket message = (ResultPacket) NetManager.getInstance().getPacket(720);
		message.setRange(item.id, this.panel.town.exp);
		NetManager.getInstance().send(this.panel, GameActivity.activeInstance, new NetRequest[]{message});
		
	}
	
	@Override
	public final void onIndexedItemAction(final ItemInfo item, final int slot) {
		
		if (this.panel.town.time <= 0L) {
			
			return;
			
		}
		
		final ConfirmDialog dialog = new ConfirmDialog(panel, panel.getContext(), item, slot);
		PanelManager.show(panel.getContext(), dialog);		
		
	}
	
}
