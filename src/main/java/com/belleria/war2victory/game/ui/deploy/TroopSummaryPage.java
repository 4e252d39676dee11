/*
 * Confirmation dialog describing a building's troop entry. The constructor searches the roster
 * from message 20001 for the entry whose id equals the building's kind, then for the member whose
 * id equals the building's mode. It fills the level, type, description and coins texts from that
 * match. Confirming passes the building packet to message handler 34 through setHandler and hides
 * the panel.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.BuildingPacket;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.roster.RosterEntry;
import com.belleria.war2victory.net.roster.RosterMember;
import com.belleria.war2victory.net.roster.RosterPacket;

import java.util.ArrayList;

public final class TroopSummaryPage extends MessageDialog implements HandlerSetter
{
	private final BuildingPacket buildingInfo;
	private Context context;
	
	public TroopSummaryPage(Context ctx, BuildingPacket buildingInfo)
	{
		super(ctx);
		context = ctx;
		this.buildingInfo = buildingInfo;
		view = View.inflate(ctx, LayoutIds2.troopSummaryDialog, null);
		RosterPacket r = (RosterPacket)NetManager.getInstance().getPacket(20001);
		ArrayList currentList = r.rows;
		// Find the roster member that matches the target and fill in its details
		for(int i = 0; i < currentList.size(); i++){
			RosterEntry entry = (RosterEntry)currentList.get(i);
			// Every matching entry and member is written, so if several match, the last one's
			// values remain. With no match, the texts keep their layout defaults.
			if(entry.rosterId == buildingInfo.building.kind){
				for(int j = 0; j < entry.slots.size(); j++){
					RosterMember member = (RosterMember)entry.slots.get(j);
					if(member.id == buildingInfo.building.mode){
						Resources res = context.getResources();
						final TextView ab = (TextView)view.findViewById(ViewIds.summaryLevelText);
						ab.setText(String.format(res.getText(StringIds2.summaryLevelFormat).toString(), member.level));
							// Type and description depend on the building's mode: 1 selects the
							// first texts and any other value selects the other texts. The level
							// text uses the member's level.
							final int level = buildingInfo.building.mode;
							final TextView aq = (TextView)view.findViewById(ViewIds.summaryTypeText);
							aq.setText(String.format(res.getText(StringIds2.summaryTypeFormat).toString(), (level == 1 ? res.getText(StringIds2.summaryTypeFirst) : res.getText(StringIds2.summaryTypeOther))));
							
							final TextView ar = (TextView)view.findViewById(ViewIds.summaryDescText);
							ar.setText((level == 1 ? res.getText(StringIds2.summaryDescFirst).toString() : res.getText(StringIds2.summaryDescOther).toString()));
							
							GameStatePacket t = (GameStatePacket)NetManager.getInstance().getPacket(206);
							final TextView ap = (TextView)view.findViewById(ViewIds.summaryCoinsText);
							// Coins come from the cached game state, message 206.
							ap.setText(String.format(res.getText(StringIds2.summaryCoinsFormat).toString(), t.coins));
					}
				}
			}
		}
	}
	
	@Override
	public final void onConfirm()
	{
		// Calling setHandler here runs the handler at once on the building packet, before the
		// panel is hidden.
		this.setHandler(HandlerRegistry.getInstance().getHandler(34));
		PanelManager.hide();
	}
	
	@Override
	public final void setHandler(MessageHandler handler)
	{
		handler.handle(buildingInfo);
	}
}
