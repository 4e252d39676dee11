/*
 * Sends the list of ids in cached message 941. On the 941 reply it clears that list and requests
 * 939, and the 939 reply refreshes the current page and hides the overlay. A -1 result code hides
 * the overlay and shows the server error.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.IdListMessage;

import java.util.ArrayList;

public final class ListTask implements RetryTask {
	private ArrayList items;

	private GameActivity activity;

	public ListTask(ArrayList items) {
		this.items = items;
		activity = GameActivity.activeInstance;
	}

	@Override
	public final void execute() {
		activity.showOverlay();
		((IdListMessage)NetManager.getInstance().getPacket(941)).setItems(items);
		NetManager.getInstance().send(this, activity, new int[] { 941 });
	}

	@Override
	public final void onResult(NetRequest packet) {
		if (packet.resultCode == -1) {
			activity.hideOverlay();
			final TextDialog dialog = new TextDialog(activity, packet.errorMessage);
			PanelManager.show(activity, dialog);
		} else {
			switch (packet.messageType) {
			case 941:
				// The field holds the same list object passed to the constructor, so the caller
				// sees it emptied; it is cleared only after a 941 reply that does not carry -1.
				items.clear();
				NetManager.getInstance().send(this, activity, new int[] { 939 });
				break;
			case 939:
				BasePage.refreshCurrent();
				activity.hideOverlay();
				break;
			}
		}
	}
}
