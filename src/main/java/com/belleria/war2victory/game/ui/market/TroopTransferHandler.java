/*
 * Result listener that chains network messages for a troop transfer, registering itself for the
 * next message after each success. A 1140 success fills packet 1141 with the armies, city id,
 * target id and count, then listens for 1141. A 1141 success listens for 1830, 1802 and 513. A 513
 * success sets the city id on packet 1139 and listens for 1139. A 1139 success refreshes the
 * parent page and navigates back. A failure at any of these steps shows the request's error
 * message.
 */
package com.belleria.war2victory.game.ui.market;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.io.net.game.BattleRecordPacket;
import com.belleria.war2victory.io.net.game.TaskStatePacket;

import java.util.List;

final class TroopTransferHandler implements ResultListener {
	public TroopTransferHandler(final MarketManager outer, final long cityId,
			final List armies, final long targetId, final int count,
			final BasePage dialog) {
		this.outer = outer;
		this.cityId = cityId;
		this.armies = armies;
		this.targetId = targetId;
		this.count = count;
		this.dialog = dialog;
	}

	/* (non-Javadoc)
	 * @see com.belleria.war2victory.net.ResultListener#onResult(com.belleria.war2victory.net.NetRequest)
	 */
	@Override
	public final void onResult(final NetRequest request) {
		switch (request.messageType) {
		// The cases are not written in run order; the chain runs 1140, 1141, 513, 1139.
		case 513:
			if (request.resultCode == 1) {
				final TaskStatePacket packet = (TaskStatePacket) NetManager
						.getInstance().getPacket(1139);
				// The city id has to be set on the 1139 packet before this listener is registered
				// for it.
				packet.setTaskId(cityId);
				NetManager.getInstance().addListener(this,
						GameActivity.activeInstance,
						new int[] { 1139 });
			} else {
				MarketManager.showMessage(request.errorMessage);
			}
			break;
		case 1139:
			// This is the only step that hides the overlay.
			GameActivity.activeInstance.hideOverlay();
			if (request.resultCode == 1) {
				// The parent is refreshed before navigateBack, so it already shows the new data
				// when it reappears.
				dialog.getParentPage().refresh();
				dialog.navigateBack();
			} else {
				MarketManager.showMessage(request.errorMessage);
			}
			break;
		case 1140:
			if (request.resultCode == 1) {
				// send the transfer data with message 1141
				final BattleRecordPacket transferPacket = (BattleRecordPacket) NetManager
						.getInstance().getPacket(1141);
				// The data is set on the shared 1141 packet before the listener is registered for
				// that message type.
				transferPacket.setData(armies, cityId, targetId, count);
				NetManager.getInstance().addListener(this,
						GameActivity.activeInstance,
						new int[] { transferPacket.messageType });
			} else {
				MarketManager.showMessage(request.errorMessage);
			}
			break;
		case 1141:
			if (request.resultCode == 1) {
				NetManager.getInstance().addListener(this,
						GameActivity.activeInstance,
						new int[] { 1830, 1802, 513 });
			} else {
				MarketManager.showMessage(request.errorMessage);
			}
			break;
		default:
			break;
		}
	}
	final MarketManager outer;
	private long cityId;
	private List armies;
	private long targetId;
	private int count;
	private BasePage dialog;
}
