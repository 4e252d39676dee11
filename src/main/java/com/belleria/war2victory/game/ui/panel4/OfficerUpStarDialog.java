/*
 * Confirmation dialog for raising an officer's star. Like MilitarySchoolDialog, the constructor
 * picks one of three paths: a unit found under id 104, a vip value of 1, or roster row 4.
 * onConfirm builds an UpStarRequest keyed by the officer id, fills in either that unit or an Event
 * made from the roster row's first slot, and runs UpStarCommand. The vip path only switches the
 * screen tab and runs no command.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;

import com.flurry.android.FlurryAgent;
import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.logic.officer.model.UpStarRequest;
import com.belleria.war2victory.game.logic.officer.action.UpStarCommand;
import com.belleria.war2victory.game.control.GameUiProvider;
import com.belleria.war2victory.game.notice.Event;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.roster.PlayerProfile;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;

import java.util.ArrayList;

public final class OfficerUpStarDialog extends MessageDialog {
    private long officerId;
    private Unit task;
    private boolean hasTask;
    private RosterEntry entry;
    private ArrayList entries;
    private ArrayList rewardItems;

    /**
     * Set to -1 and 1 in the constructor and used only as the star arguments of the Event.
     */
    private int fromStar;
	private int toStar;

    private PlayerProfile playerState;
    
    public OfficerUpStarDialog(final Context context, final long officerId) {
        super(context);
        this.fromStar = -1;
    	this.toStar = 1;
		this.playerState = (PlayerProfile)NetManager.getInstance().getPacket(401);
		this.officerId = officerId;
		this.task = ((UnitRosterPacket)NetManager.getInstance().getPacket(715)).findUnit(104L);
		// Any found unit counts here, whatever its rank.
		this.hasTask = (this.task != null);
		if (this.hasTask) {
			final String leftMsg = context.getString(StringIds2.sq);
    		final String taskName = this.task.name;
    		final String icon = context.getString(StringIds2.nQ);
    		final String leftString = String.format(leftMsg, icon, taskName, this.task.rank);
    		this.setMessage(String.valueOf(leftString) + "\n" + context.getString(StringIds2.ja));
		}
		else if (this.playerState.vip != 1) {
	        this.entries = ((RosterPacket)NetManager.getInstance().getPacket(20001)).rows;
	        final GameStatePacket playerInfo = (GameStatePacket)NetManager.getInstance().getPacket(206);
	        for (int i = 0; i < this.entries.size(); ++i) {
	            this.entry = (RosterEntry)this.entries.get(i);
	            // The first row whose rosterId is 4 is used; entry and rewardItems are kept for
	            // onConfirm.
	            if (this.entry.rosterId == 4) {
	                this.rewardItems = this.entry.slots;
	                break;
	            }
	        }
	        final String leftMsg = context.getString(StringIds2.iZ);
	        final String centerMsg = context.getString(StringIds2.ja);
	        final String rightMsg = context.getString(StringIds2.hZ);
	        // Three lines: the first slot's level, a fixed text, and the player's coins from
	        // packet 206.
	        super.setMessage(String.format(leftMsg, ((RosterMember)this.rewardItems.get(0)).level) + "\n" + centerMsg + "\n" + String.format(rightMsg, playerInfo.coins));
		}
		else {
			final String leftMsg = context.getString(StringIds2.sQ);
			super.setMessage(String.format(context.getString(StringIds2.sj), leftMsg));
		}
		super.setOkText(StringIds2.kf);
		super.setCancelText(StringIds2.fG);
		super.setMessageColor(ColorIds.k);
	}
    
    @Override
    public final void onConfirm() {
    	FlurryAgent.logEvent("Officer_UpStar");
    	final UpStarRequest upData = new UpStarRequest();
    	upData.key = this.officerId;
	    if (this.hasTask) {
	    	// With a unit, the request carries it as slot and no Event is built.
	    	upData.slot = this.task;
	    }
	    else {
	    	if (this.playerState.vip == 1) {
	    		// An hp of 1 picks tab 3, otherwise tab 2; the return skips UpStarCommand.
	    		final int tabIndex = (this.playerState.hp == 1) ? 3 : 2;
				GameUiProvider.getInstance().getScreen().onSelect(tabIndex);
				return;
	    	}
	    	upData.unit = new Event(this.entry.rosterId, ((RosterMember)this.rewardItems.get(0)).id, this.officerId, this.fromStar, this.toStar);
	    }
	    new UpStarCommand(upData).execute();
    }
}
