/*
 * Sets a long id as the unit id of cached request 907 and sends it. A 907 reply without a -1
 * result starts a new CityEnterHandler through execute, and this class does not hide the overlay
 * on that path. A -1 result hides the overlay and shows the server error text in a TextDialog.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.UnitIdRequest;

public final class UserIdTask implements RetryTask {
	private long userId;

	private NetManager netManager;
	private GameActivity activity;

	public UserIdTask(long userId) {
		this.userId = userId;
		netManager = NetManager.getInstance();
		activity = GameActivity.activeInstance;
	}

	@Override
	public final void execute() {
		activity.showOverlay();

		((UnitIdRequest)netManager.getPacket(907))
			.setUnitId(userId);
		// The id must already be in the cached packet for type 907 when send names that type.
		netManager.send(this, activity, new int[] { 907 });
	}

	@Override
	public final void onResult(NetRequest packet) {
		if (packet.resultCode == -1) {
			activity.hideOverlay();
			final TextDialog dialog = new TextDialog(activity, packet.errorMessage);
			PanelManager.show(activity, dialog);
		} else {
			switch (packet.messageType) {
			case 907:
				new CityEnterHandler().execute();
				break;
			}
		}
	}
}
