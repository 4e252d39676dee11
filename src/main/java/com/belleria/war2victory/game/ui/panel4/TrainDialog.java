/*
 * Dialog offering to train a school for coins. The constructor reads a per-batch amount from
 * roster row 14 and derives the batch count from the school level. It then shows the total cost
 * next to the player's coins from packet 206. On confirm, too few coins open a ConfirmDialog;
 * otherwise an experience Event is wrapped with the listener page in a GarrisonMessage and passed
 * to handler 31.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.protocol.message.GarrisonMessage;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.dialog.ConfirmDialog;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;

import java.util.ArrayList;

public final class TrainDialog extends MessageDialog implements HandlerSetter {
    private BasePage listener;
    private Context context;
    /**
     * Level of the first slot in roster row 14; it stays 0 if no row has that id, which makes the
     * cost 0.
     */
    private int requiredCount;
    private int batchCount;
    /**
     * Read when the dialog is built; onConfirm compares the cost against this same object's coins.
     */
    private final GameStatePacket playerInfo = (GameStatePacket)NetManager.getInstance().getPacket(206);
    private UnitInfo school;
    private GarrisonMessage pendingRequest;
	
	public TrainDialog(final Context context, final UnitInfo school, final BasePage listener) {
		super(context);
		this.context = context;
		this.listener = listener;
		this.school = school;
		final RosterPacket rosterPacket = (RosterPacket)NetManager.getInstance().getPacket(20001);
		final ArrayList rows = rosterPacket.rows;
		// The loop does not break, so when several rows have id 14 the last one wins.
		for (int i = 0; i < rows.size(); ++i) {
			if (((RosterEntry)rows.get(i)).rosterId == 14) {
				this.requiredCount = ((RosterMember)((RosterEntry)rows.get(i)).slots.get(0)).level;
			}
		}
		
		// Worked example for the cost below: level 25 gives 1 + 25 / 10 = 3 batches, and with
		// requiredCount 20 the shown cost is 60 coins.
		super.view = View.inflate(context, LayoutIds2.eI, null);
		// One batch per ten levels of the school
		this.batchCount = 1 + school.level / 10;
		((TextView)super.view.findViewById(ViewIds.B)).setText(String.format(context.getString(StringIds2.jb), this.batchCount * this.requiredCount));
		((TextView)super.view.findViewById(ViewIds.C)).setText(String.format(context.getString(StringIds2.hZ), this.playerInfo.coins));
	}
	
	@Override
	public final void onConfirm() {
		// The cost is recomputed from the same fields, so it matches the figure shown in the
		// dialog.
		if (this.playerInfo.coins < this.batchCount * this.requiredCount) {
			PanelManager.show(this.context, new ConfirmDialog(this.context));
		}
		else {
			final Event event = Event.createExpEvent(this.school.id, this.batchCount, this.batchCount * this.requiredCount);
            (this.pendingRequest = new GarrisonMessage()).page = this.listener;
            this.pendingRequest.event = event;
            // setHandler passes pendingRequest to handler 31, so pendingRequest must be filled
            // before this call.
            this.setHandler(HandlerRegistry.getInstance().getHandler(31));
		}
	}
	
	@Override
	public final void setHandler(final MessageHandler handler) {
		handler.handle(this.pendingRequest);
	}
}
