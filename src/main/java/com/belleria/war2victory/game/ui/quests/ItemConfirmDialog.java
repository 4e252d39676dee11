/*
 * Confirmation dialog for one entry of the item list. Confirming shows the game overlay, then
 * fills the shared packet 971 with the state from packet 951 and the entry's id. It requests 971
 * with ItemListAdapter as the result listener, whose onResult continues the chain and hides the
 * overlay.
 */
package com.belleria.war2victory.game.ui.quests;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ExtendedEntry;
import com.belleria.war2victory.net.message.IntLongPacket;
import com.belleria.war2victory.net.message.StateMessage;

final class ItemConfirmDialog extends MessageDialog {

	final ItemListAdapter owner;
	private final ExtendedEntry item;

	ItemConfirmDialog(ItemListAdapter owner, Context context, int msgId,
			ExtendedEntry item) {
		super(context, msgId);
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onConfirm() {
		GameActivity.activeInstance.showOverlay();
		final StateMessage state = (StateMessage) NetManager.getInstance().getPacket(951);
		IntLongPacket packet = (IntLongPacket) NetManager.getInstance()
				.getPacket(971);
		// Values go into the instance returned by getPacket before the request names type 971.
		packet.setValues(state.getState(), this.item.id);
		NetManager.getInstance().request(this.owner, GameActivity.activeInstance,
				new int[] { 971 });
		super.onConfirm();
	}
}
