/*
 * Handles the reply to the request made by ItemDetailDialog.onPrimaryClick: on message 1054 it
 * closes the detail page, hides the overlay and shows a purchase-complete message.
 */
package com.belleria.war2victory.game.ui.recruit;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;
import com.belleria.war2victory.StringIds;

final class DetailResponseHandler implements ResultListener {

	final ItemDetailDialog screen;
	
	DetailResponseHandler(ItemDetailDialog screen) {
		super();
		this.screen = screen;
	}
	
	@Override
	public final void onResult(NetRequest packet) {
		// Replies to other message types in the same request, such as 715 or 3001, have no effect
		// here.
		switch (packet.messageType) {
			case 1054:
				{
					screen.exit();
					GameActivity.activeInstance.hideOverlay();
					DialogUtils.showMessageRes(StringIds.STR_BUY_COMPLTE);
				}
				break;
		}
	}
}
