/*
 * Sends the ItemData pair in cached message 940 and requests 939 when the 940 reply arrives. The
 * 939 reply navigates the current page back and hides the overlay. A -1 result code at either step
 * hides the overlay and shows the server error text, leaving the page where it was.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.net.handler.model.ItemData;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.EncodedPairMessage;

public final class ItemDataTask implements RetryTask {
	private ItemData itemData;

	private GameActivity activity;

	public ItemDataTask(ItemData itemData) {
		this.itemData = itemData;
		activity = GameActivity.activeInstance;
	}

	@Override
	public final void execute() {
		activity.showOverlay();
		((EncodedPairMessage)NetManager.getInstance().getPacket(940))
			.setPair(itemData.first, itemData.second);
		NetManager.getInstance().send(this, activity, new int[] { 940 });
	}

	@Override
	public final void onResult(NetRequest packet) {
		if (packet.resultCode == -1) {
			activity.hideOverlay();
			final TextDialog dialog = new TextDialog(activity, packet.errorMessage);
			PanelManager.show(activity, dialog);
		} else {
			switch (packet.messageType) {
			case 940:
				NetManager.getInstance().send(this, activity, new int[] { 939 });
				break;
			case 939:
				BasePage.getCurrent().navigateBack();
				activity.hideOverlay();
				break;
			}
		}
	}
}
