package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.BattleRecord;
import com.belleria.war2victory.net.protocol.message.CardRequest;

/**
 * Select button click listener.<br>
 * 選取按鈕被點擊偵聽器.<br>
 */
final class SelectClickListener implements View.OnClickListener {

	final CardListAdapter owner;

	/**
	 * New listener.<br>
	 * 新偵聽器.<br>
	 */
	SelectClickListener(CardListAdapter owner, BattleRecord card) {
		this.owner = owner;
		this.card = card;
	}

	@Override
	public final void onClick(View v) {
		// A null card does nothing. Otherwise the overlay is shown until the adapter gets the
		// result.
		if (card != null) {
			GameActivity.activeInstance.showOverlay();
			this.owner.selected = null;
			// selected is set before sending, because onResult passes it to the selector on
			// success.
			this.owner.selected = card;
			CardRequest request = (CardRequest) NetManager
					.getInstance().getPacket(991);
			// The constant 1 is sent as given, between the card id and the slot.
			request.setParams(owner.kind, owner.targetId, card.recordId,
					1, owner.slot);
			NetManager.getInstance().send(this.owner,
					GameActivity.activeInstance, new NetRequest[] { request });
		}
	}

	/**
	 * Card.<br>
	 * 卡片.<br>
	 */
	private final BattleRecord card;
}
