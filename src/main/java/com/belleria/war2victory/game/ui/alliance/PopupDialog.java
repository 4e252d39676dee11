/*
 * Builds a two-tab page, a QueueTab and a city TabContent, titled with the selected unit's level.
 * After build, it reads shared packet 812 and opens the first tab when heroCount is above zero,
 * otherwise the second. refresh passes to whichever tab is current.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.game.units.RequirementChecks;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.message.battle.ExtendedBattleMessage;

public final class PopupDialog extends TabPage {
	
	private final TabContent tabs;
	
	public PopupDialog(final Context context) {
		
		super(context, null);
		final String levelText = context.getString(StringIds2.popupTitle);
		final int unitLevel = RequirementChecks.getSelectedUnitLevel();
		this.setTitle(levelText + String.format(context.getString(StringIds2.levelFormat), unitLevel));
		this.setRecordId(24000);
		this.addPage(new QueueTab(context, this));
		this.tabs = new TabContent(context, this);
		this.addPage(this.tabs);
		this.setResultCode(8);
		this.build();
		
		final ExtendedBattleMessage message = (ExtendedBattleMessage) NetManager.getInstance().getPacket(812);
		
		// A heroCount of zero or below opens the city tab, index 1, directly.
		if (message.heroCount > 0) {
			
			this.selectTab(0);
			
		} else {
			
			this.selectTab(1);
			
		}
		
	}
	
	@Override
	public final void refresh() {
		
		this.getPage(this.getCurrentTabIndex()).refresh3();
		
	}
	
	@Override
	public final void onTransitionEnd() {
		
	}
	
	public final TabContent getTabs() {
		
		return this.tabs;
		
	}
	
}
