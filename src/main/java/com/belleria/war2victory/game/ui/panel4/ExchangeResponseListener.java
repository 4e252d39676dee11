/*
 * Follows an exchange through two stages. A successful 1840 result stores its text and registers
 * this same listener for 1802 and 1839. The later 1839 result refreshes the dialog, hides the
 * overlay and shows the stored text, or a default message if the text was null. A failed 1840
 * hides the overlay and shows the error text.
 */
package com.belleria.war2victory.game.ui.panel4;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.packet.world.LongPairStringPacket;
import com.belleria.war2victory.util.DialogUtils;

final class ExchangeResponseListener implements ResultListener {
    final ExchangeDialog dialog;
	String resultMessage;
	
	ExchangeResponseListener(final ExchangeDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onResult(final NetRequest request) {
		// Results for 1802 match no case and are ignored; only the 1839 result ends the sequence.
		switch (request.messageType) {
		case 1840:
			if (request.resultCode == 1) {
				this.resultMessage = ((LongPairStringPacket)request).getText();
				// Reload the school info and the item list before refreshing
				NetManager.getInstance().registerListener(this, GameActivity.activeInstance, new int[] { 1802, 1839 });
			}
			else {
				GameActivity.activeInstance.hideOverlay();
				DialogUtils.showMessage(request.errorMessage);
			}
			break;
			
		case 1839:
			this.dialog.refresh();
			GameActivity.activeInstance.hideOverlay();
			if (this.resultMessage != null) {
				DialogUtils.showMessage(this.resultMessage);
			}
			else {
				DialogUtils.showMessageRes(StringIds2.sO);
			}
			break;
		}
	}
}
