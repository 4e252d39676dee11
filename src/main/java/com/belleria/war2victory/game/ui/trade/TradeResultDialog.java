/*
 * A confirmation message dialog for an action on targetId. The constructor reads the level of the
 * first slot of roster entry 17 from packet 20001 and formats it into the message. On confirm, it
 * builds a BuildingPacket from an honor event for the target and hands it to the handler
 * registered under 57.
 */
package com.belleria.war2victory.game.ui.trade;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;

import java.util.ArrayList;

public final class TradeResultDialog extends MessageDialog implements HandlerSetter
{
	private final long targetId;
	private BuildingPacket resultData;

	public TradeResultDialog(Context context, long targetId)
	{
		super(context);

		ArrayList slots = null;

		// Look up the slot list of roster entry 17
		RosterPacket packet = (RosterPacket)NetManager.getInstance().getPacket(20001);
		for (int i = 0; i < packet.count; i++)
		{
			if (((RosterEntry)packet.rows.get(i)).rosterId == 17)
			{
				slots = ((RosterEntry)packet.rows.get(i)).slots;
				break;
			}
		}

		this.targetId = targetId;

		String message = context.getString(StringIds2.jl);
		String content = context.getString(StringIds2.kZ);

		// This needs packet 20001 to contain entry 17 with at least one slot. The slot's level
		// fills the placeholder of the jl string, and the kZ string follows on a new line.
		setMessage(String.format(message, new Object[] {
				Integer.valueOf(((RosterMember)slots.get(0)).level) }) + "\n" + content);
	}

	@Override
	public final void onConfirm()
	{
		// resultData must be set before setHandler, because setHandler reads it.
		this.resultData = new BuildingPacket(Event.createHonorEvent(this.targetId));
		setHandler(HandlerRegistry.getInstance().getHandler(57));
	}

	@Override
	public final void setHandler(MessageHandler handler)
	{
		// The handler is not stored; resultData is handed to it right away.
		handler.handle(this.resultData);
	}
}
