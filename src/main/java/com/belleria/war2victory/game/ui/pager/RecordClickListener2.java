/*
 * Item click handler for PagerView's list. It sets the tapped entry's troopId and name as the
 * target in the shared message-2102 packet, shows the overlay, and sends message 2102.
 * PagerView.onResult hides the overlay and opens the details on success.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.city2.PlayerInfoPacket;
import com.belleria.war2victory.city2.TroopEntry;
import com.belleria.war2victory.net.NetManager;

final class RecordClickListener2 implements AdapterView.OnItemClickListener {
	final PagerView owner;

	RecordClickListener2(PagerView owner) {
		this.owner = owner;
	}

	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		owner.selectInfo = (PlayerInfoPacket) NetManager.getInstance().getPacket(
				2102);
		// position indexes owner.pageInfo.troops directly, so it relies on the list rows matching
		// that list one to one.
		owner.selectInfo.setTarget(((TroopEntry)owner.pageInfo.troops.get(position)).troopId,((TroopEntry)owner.pageInfo.troops.get(position)).name);
		GameActivity.activeInstance.showOverlay();
		NetManager
				.getInstance()
				.send(owner, GameActivity.activeInstance,
						new int[] {2102});
	}
}
