/*
 * Asks the player to confirm a dispatch and, on confirm, sends an order built from the two ids
 * given at construction. onConfirm builds the packet, gets handler 24 from the registry and passes
 * it to setHandler, which hands the packet to that handler.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.ResearchPacket;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class ArmyDispatchPanel extends MessageDialog
		implements HandlerSetter {
	private final long armyId;
	private final long targetId;
	private ResearchPacket pendingOrder;

	public ArmyDispatchPanel(Context activity, long armyId, long targetId) {
		super(activity);
		this.armyId = armyId;
		this.targetId = targetId;
		super.setMessage(StringIds2.dispatchConfirmMessage);
		super.setOkText(StringIds2.dispatchConfirmOk);
		super.setCancelText(StringIds2.dispatchConfirmCancel);
		super.setMessageColor(ColorIds.textDefault);
	}

	@Override
    public final void onConfirm() {
		// The packet must exist before setHandler runs, because setHandler passes this field as it
		// is. armyId goes into techId and targetId goes into cost.
		this.pendingOrder = new ResearchPacket();
		this.pendingOrder.techId = this.armyId;
		this.pendingOrder.cost = this.targetId;
		HandlerRegistry reg = HandlerRegistry.getInstance();
		MessageHandler handler = reg.getHandler(24);
		this.setHandler(handler);
	}

	@Override
    public final void setHandler(MessageHandler handler) {
		handler.handle(this.pendingOrder);
	}
}
