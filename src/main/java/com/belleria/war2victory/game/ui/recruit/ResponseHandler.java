/*
 * Receives the reply to ActionDialog.tryUse. When message 708 succeeds, it wraps the dialog's
 * target in a TroopSnapshot, puts it with the current page in a GeneralPacket and runs a
 * SelectionListener. Failures hide the overlay and show the server's error text, with a click
 * handler added for result -2.
 */
package com.belleria.war2victory.game.ui.recruit;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.game.notice.TroopSnapshot;
import com.belleria.war2victory.game.list.task.SelectionListener;
import com.belleria.war2victory.game.protocol.message.GeneralPacket;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.util.DialogUtils;

/**
 * 使用请求的回调对象
 */
final class ResponseHandler implements ResultListener {
	
	final ActionDialog dialog;
	private boolean isTransform;
	private int count; 

	public ResponseHandler(ActionDialog dialog, boolean isTransform, int count) {
		this.dialog = dialog;
		
		this.isTransform = isTransform;
		this.count = count;
	}

	@Override
	public final void onResult(NetRequest packet) {
		switch (packet.messageType) {
		case 708:

			if (packet.resultCode == 1) {
				GeneralPacket general = new GeneralPacket();
				
				// dialog.target is set only by the three-argument ActionDialog constructor.
				general.general = new TroopSnapshot(dialog.target) ;
				general.dialog = BasePage.getCurrent();

				// When transforming, the amount is expeditionInfo.posY, for example 10; otherwise
				// it is 1.
				new SelectionListener(general, isTransform, isTransform ? dialog.expeditionInfo.posY : 1).execute();
			} else if (packet.resultCode == -2) {
				GameActivity.activeInstance.hideOverlay();
				// Result -2 gets a clickable dialog whose click calls onSelect(0) through
				// HandlerClickListener; any other failure gets a plain message.
				DialogUtils.showClickable(packet.errorMessage, new HandlerClickListener(this));
			} else {
				GameActivity.activeInstance.hideOverlay();
				DialogUtils.showMessage(packet.errorMessage);
			}
			break;
		}
	}
}
