/*
 * Handles the confirm button of the typed-count entry. It parses the field, and when the number is
 * a new value within range it writes it into the recruit data and sends request 2001. The tab is
 * passed to NetManager as listener, so ReinforceTab.onResult handles the reply and resets the busy
 * flag.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.packet.slotpacket.SlotRecord;
import com.belleria.war2victory.util.GameUtils;

final class ConfirmInputClickListener implements View.OnClickListener {
	final ReinforceTab owner;

	ConfirmInputClickListener(ReinforceTab o) {
		this.owner = o;
	}

	@Override
	public final void onClick(final View v) {
		final int count = GameUtils.parseIntSafe(this.owner.countInput.getText()
				.toString());
		// only request a value that differs from the current one and lies in range
		if (count != ((SlotRecord) this.owner.host.recruitData.slots
				.get(RecruitWindow.selectedSlot)).score && count > 0
				&& count <= ((SlotRecord) this.owner.host.recruitData.slots
						.get(RecruitWindow.selectedSlot)).rank) {
			// Blocks a second request until ReinforceTab.onResult clears busy; this early return
			// also leaves the typed text in place.
			if (this.owner.host.busy) {
				return;
			}

			this.owner.host.busy = true;
			GameActivity.activeInstance.showOverlay();
			byte slot = RecruitWindow.selectedSlot;
			this.owner.host.recruitData.setSlot(slot, count, (byte) 20);
			NetManager
					.getInstance()
					.send(this.owner,
							GameActivity.activeInstance,
							new int[] { 2001 });
		}

		// Runs for rejected values too. With score 3 and rank 10, typing 7 is sent, while 3, 0 or
		// 11 only empty the field.
		this.owner.countInput.setText("");
	}
}
