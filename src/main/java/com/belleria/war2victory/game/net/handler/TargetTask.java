/*
 * Sends message 957 with no extra data. On its reply it opens an ImagePickerDialog attached to the
 * parent page given to the constructor, then hides the overlay. A -1 result code hides the overlay
 * and shows the server's error text in a TextDialog instead. Reply types other than 957 are
 * ignored and leave the overlay up.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel2.ImagePickerDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;

public final class TargetTask implements RetryTask {
	private BasePage parent;

	private NetManager netManager;
	private GameActivity activity;

	public TargetTask(BasePage parent) {
		this.parent = parent;
		netManager = NetManager.getInstance();
		activity = GameActivity.activeInstance;
	}

	@Override
	public final void execute() {
		activity.showOverlay();
		netManager.send(this, activity, new int[] { 957 });
	}

	@Override
	public final void onResult(NetRequest packet) {
		if (packet.resultCode == -1) {
			activity.hideOverlay();
			final TextDialog dialog = new TextDialog(activity, packet.errorMessage);
			PanelManager.show(activity, dialog);
		} else {
			switch (packet.messageType) {
			case 957:
				final ImagePickerDialog dialog = new ImagePickerDialog(activity, parent);
				dialog.show();
				activity.hideOverlay();
				break;
			}
		}
	}
}
