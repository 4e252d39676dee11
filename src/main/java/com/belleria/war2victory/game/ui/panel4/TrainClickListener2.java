/*
 * Click handler for the train button of an empty school row. A vip value of 1 only shows a
 * message. Any other value shows the overlay and sends the 719 packet, with its id set to 25,
 * using the adapter's parent tab as the result listener.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.roster.PlayerProfile;
import com.belleria.war2victory.c.b.protocol.SyncListPacket;
import com.belleria.war2victory.util.DialogUtils;

final class TrainClickListener2 implements View.OnClickListener {
    final SchoolListAdapter adapter;
	
	TrainClickListener2(final SchoolListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(final View view) {
		final PlayerProfile profile = (PlayerProfile)NetManager.getInstance().getPacket(401);
		if (profile.vip == 1) {
			DialogUtils.showMessageRes(StringIds2.sk);
		}
		else {
			GameActivity.activeInstance.showOverlay();
			final SyncListPacket request = (SyncListPacket)NetManager.getInstance().getPacket(719);
			request.setId(25);
			// The reply goes to the parent tab, not to this listener.
			NetManager.getInstance().sendRequest(this.adapter.parent, GameActivity.activeInstance, new NetRequest[] { request });
		}
	}
}
