/*
 * Confirmation dialog whose message and OK action are chosen once, in the constructor, from the
 * player's state. If a unit is found under id 59 with rank above zero, confirming requests 1803,
 * lowers that rank, drops the unit at zero, then requests 1801 and opens GeneralListPanel. If vip
 * is 1, confirming switches the screen tab instead. Otherwise the message shows the first slot of
 * roster row 3 against the player's coins, and confirming hands a BuildingPacket to handler 35.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.GameUiProvider;
import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.roster.PlayerProfile;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;

import java.util.ArrayList;

public final class MilitarySchoolDialog extends MessageDialog
        implements ResultListener, HandlerSetter {
    /**
     * Built in onConfirm and consumed by setHandler, which onConfirm calls right after building
     * it.
     */
    private BuildingPacket pendingDialog;
    private boolean hasTask;
    private PlayerProfile state;
    private Unit task;
    private RosterEntry entry;
    private ArrayList rewardItems;
    private ArrayList entries;
	
	public MilitarySchoolDialog(final Context context) {
		super(context);
		this.hasTask = false;
		this.state = (PlayerProfile)NetManager.getInstance().getPacket(401);
		this.task = ((UnitRosterPacket)NetManager.getInstance().getPacket(715)).findUnit(59L);
		// A rank above zero is required, so a unit found with rank 0 falls through to the vip or
		// roster branches.
		this.hasTask = (this.task != null && this.task.rank > 0);
		if (this.hasTask) {
			final String leftMsg = context.getString(StringIds2.sq);
    		final String taskName = this.task.name;
    		final String icon = context.getString(StringIds2.kg);
    		this.setMessage(String.format(leftMsg, icon, taskName, this.task.rank));
		}
		else if (this.state.vip != 1) {
	        this.entries = ((RosterPacket)NetManager.getInstance().getPacket(20001)).rows;
	        final GameStatePacket playerInfo = (GameStatePacket)NetManager.getInstance().getPacket(206);
	        // Stops at the first row whose rosterId is 3; entry and rewardItems keep that row and
	        // its slots for onConfirm.
	        for (int i = 0; i < this.entries.size(); ++i) {
	            this.entry = (RosterEntry)this.entries.get(i);
	            if (this.entry.rosterId == 3) {
	                this.rewardItems = this.entry.slots;
	                break;
	            }
	        }
	        final String leftMsg = context.getString(StringIds2.kj);
	        final String rightMsg = context.getString(StringIds2.hZ);
	        // Two lines: the first slot's level, then the player's coin count from packet 206.
	        super.setMessage(String.format(leftMsg, ((RosterMember)this.rewardItems.get(0)).level) + "\n" + String.format(rightMsg, playerInfo.coins));
		}
		else {
			final String leftMsg = context.getString(StringIds2.pr);
			this.setMessage(String.format(context.getString(StringIds2.sj), leftMsg));
		}
		super.setOkText(StringIds2.kf);
		super.setCancelText(StringIds2.fG);
		super.setMessageColor(ColorIds.k);
	}
	
	@Override
	public final void onConfirm() {
		FlurryAgent.logEvent("MilitarySchool_Flush");
		if (this.hasTask) {
			GameActivity.activeInstance.showOverlay();
			NetManager.getInstance().registerListener(this, GameActivity.activeInstance, new int[] { 1803 });
		}
		else if (this.state.vip == 1) {
			// An hp of 1 selects tab 3; any other value selects tab 2.
			final int tabIndex = (this.state.hp == 1) ? 3 : 2;
			GameUiProvider.getInstance().getScreen().onSelect(tabIndex);
		}
		else {
			final Event event = new Event(this.entry.rosterId, ((RosterMember)this.rewardItems.get(0)).id, -1L, -1, 1);
			this.pendingDialog = new BuildingPacket(event);
			// setHandler passes pendingDialog to the handler registered under 35, so pendingDialog
			// must be set before this call.
			this.setHandler(HandlerRegistry.getInstance().getHandler(35));
		}
	}
	
	@Override
	public final void onResult(final NetRequest request) {
		final GameActivity activity = GameActivity.activeInstance;
		// A result code of -1 counts as failure for both message types: the overlay is hidden and
		// the error text is shown.
		if (request.resultCode == -1) {
			activity.hideOverlay();
			PanelManager.show(activity, new TextDialog(activity, request.errorMessage));
		}
		else {
			switch (request.messageType) {
			case 1801:
				new GeneralListPanel(activity).restore();
				activity.hideOverlay();
				break;
				
			case 1803:
				// The local unit is updated in place. Once its rank reaches zero it is removed
				// from packet 715, so later dialogs no longer find it.
				--this.task.rank;
				if (this.task.rank <= 0) {
					((UnitRosterPacket)NetManager.getInstance().getPacket(715)).removeUnit(this.task);
				}
				// This request comes back into this method under 1801, which opens the general
				// list and hides the overlay shown in onConfirm.
				NetManager.getInstance().registerListener(this, GameActivity.activeInstance, new int[] { 1801 });
				break;
			}
		}
	}
	
	@Override
	public final void setHandler(final MessageHandler handler) {
		handler.handle(this.pendingDialog);
	}
}
