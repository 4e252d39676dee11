/*
 * Starts a recruit attempt on click. Only with uses left, a ready and idle progress view, loading
 * finished and every slot icon in does it show the overlay and send request 716 keyed by the
 * unit's id. The reply goes to the recruit dialog's onResult.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.c.b.protocol.IdListPacket;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;

final class StartListener implements View.OnClickListener {
	final RecruitDialog owner;

	StartListener(RecruitDialog owner) {
		this.owner = owner;
	}

	public final void onClick(View v) {
		if ((owner.remaining > 0)
				&& owner.progressView.ready
				&& !owner.loading
				&& !owner.progressView
				.isAnimating()
				&& owner
				.allSlotsSelected()) {
			GameActivity.activeInstance.showOverlay();
			final IdListPacket packet = (IdListPacket) NetManager
					.getInstance().getPacket(716);
			packet.setKey((int) owner.unit.id);
			NetManager.getInstance().sendRequests(
					owner,
					GameActivity.activeInstance,
					new NetRequest[]{packet});
		}
	}
}
