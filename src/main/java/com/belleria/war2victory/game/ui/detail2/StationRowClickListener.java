/*
 * Handles a click on one row of StationListAdapter. In select mode it flips the row's checkbox and
 * adds or removes the row's id in the adapter's selection. Otherwise it marks the item opened and
 * sends request 2002, passing the adapter so its onResult handles the reply.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.packet.slotpacket.SlotRecord;

final class StationRowClickListener implements View.OnClickListener {
	final StationListAdapter owner;
	private final StationRowHolder holder;

	StationRowClickListener(StationListAdapter o, StationRowHolder mH) {
		this.owner = o;
		this.holder = mH;
	}

	@Override
	public final void onClick(final View v) {
		if (this.owner.selectMode) {
			final long itemId = this.holder.id;
			// The checkbox state decides the direction; removal only happens if the id is in the
			// list.
			if (!this.holder.checkBox.isChecked()) {
				this.owner.addSelected(itemId);
				this.holder.checkBox.setChecked(true);
			} else {
				if (this.owner.selectedIds
						.contains(Long.valueOf(itemId))) {
					this.owner.selectedIds
							.remove(Long.valueOf(itemId));
				}

				this.holder.checkBox.setChecked(false);
			}
		} else {
			// mark the item as opened and request its details
			((SlotRecord) this.owner.host.recruitData.slots
					.get(this.owner.groupType)).findItem(this.holder.id).kind = 1;
			// Records group and item id in the status data before request 2002 is sent.
			this.owner.host.statusData.setKindValue(this.owner.groupType,
					this.holder.id);
			// The overlay stays until the adapter's onResult hides it.
			GameActivity.activeInstance.showOverlay();
			NetManager
					.getInstance()
					.send(this.owner,
							GameActivity.activeInstance,
							new int[] { 2002 });
		}
	}
}
