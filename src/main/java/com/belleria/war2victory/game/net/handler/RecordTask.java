/*
 * Sends the record's endTime as the id of cached message 942. On the 942 reply it opens a
 * NoticePage built from the record's target, label, name and startTime, then hides the overlay. A
 * -1 result code hides the overlay and shows the server error instead. Only endTime goes into the
 * request; the other record fields are used only to build the page.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.model.RecordData;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel2.NoticePage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.TextMessage;

public final class RecordTask implements RetryTask {
	private RecordData record;

	private GameActivity activity;

	public RecordTask(RecordData record) {
		this.record = record;
		activity = GameActivity.activeInstance;
	}

	@Override
	public final void execute() {
		activity.showOverlay();
		((TextMessage)NetManager.getInstance().getPacket(942)).setId(record.endTime);
		NetManager.getInstance().send(this, activity, new int[] { 942 });
	}

	@Override
	public final void onResult(NetRequest packet) {
		if (packet.resultCode == -1) {
			activity.hideOverlay();
			final TextDialog dialog = new TextDialog(activity, packet.errorMessage);
			PanelManager.show(activity, dialog);
		} else {
			switch (packet.messageType) {
			case 942:
				// The page is shown before the overlay is hidden, so the overlay covers the screen
				// until the new page is up.
				new NoticePage(activity, record.target, record.label, record.name, record.startTime).show();
				activity.hideOverlay();
				break;
			}
		}
	}
}
