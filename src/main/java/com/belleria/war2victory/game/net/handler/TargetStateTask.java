/*
 * Sends the TargetState code as the flag of cached message 937 and requests 938 when the 937 reply
 * arrives. The 938 reply opens a TaskPage for the state's target page and hides the overlay. A -1
 * result at either step hides the overlay and shows the server error text.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.model.TargetState;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel2.TaskPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.FlagMessage;

public final class TargetStateTask implements RetryTask {
	private TargetState state;

	public TargetStateTask(TargetState state) {
		this.state = state;
	}
	
	@Override
	public final void execute() {
		GameActivity.activeInstance.showOverlay();
		((FlagMessage)NetManager.getInstance().getPacket(937)).setFlag(state.code);
		NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] {937});
	}

	@Override
	public final void onResult(NetRequest packet) {
		// The activity is looked up on each reply instead of being kept in a field, so it is
		// whatever GameActivity is active at that moment.
		final GameActivity activity = GameActivity.activeInstance;
		
		if (packet.resultCode == -1) {
			activity.hideOverlay();
			final TextDialog dialog = new TextDialog(activity, packet.errorMessage);
			PanelManager.show(activity, dialog);
		} else {
			switch (packet.messageType) {
			case 937:
				NetManager.getInstance().send(this, GameActivity.activeInstance,
						new int[] { 938 });
				break;
			case 938:
				new TaskPage(GameActivity.activeInstance, state.target).show();
				activity.hideOverlay();
				break;
			}
		}
	}
}
