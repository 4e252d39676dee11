package com.belleria.war2victory.game.ui;

import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.PlayerProfile;


import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * Action button: its panel (3201/3202), the unit tabs (721) and their item icons, a slot filled
 * (722); not ready yet.
 */
// images decode for real, so an icon not yet downloaded is missing
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionButtonTest extends HeroesJobs {
	@Test
	public void actionButtonOpensThePanelAndTheUnitTabs() throws Exception {
		GameActivity activity = GameActivity.activeInstance;
		new com.belleria.war2victory.game.ui.troop2.ActionButtonController();
		click(activity.findViewById(ViewIds.bottomButton));
		assertEquals("TroopPanel", page().getClass().getSimpleName());
		assertShows(texts(), "Daily orders", "Weekly orders");
		click(ViewIds.actionButton);
		assertEquals("TabDialog", page().getClass().getSimpleName());
		assertShows(texts(), "NameRearguard", "Limit: 80");
		// Vanguard's items: a row reused for Banner keeps Banner's icon when Shield's comes late
		AdapterView items = firstList(tapTab(0));
		Host.lateIconKeepsTheRowsItem(items, ViewIds.icon, "/image/cimelia/cm_%d.png", 2, 6001, 6002);
		tapTab(1);
		// slot 5 of the tab that shows (the page opens on the last unlocked one, Rearguard)
		Host.tap(((TabPage) page()).getTabHost().getCurrentView().findViewById(ViewIds.slot5));
		panelButton(0);
		// The filled slot (722) is reported by name and amount.
		assertEquals("[BannerAmount1]", panel().toString());
		panelButton(0);
		((PlayerProfile) NetManager.getInstance().getPacket(401)).mp = 0;
		click(activity.findViewById(ViewIds.bottomButton));
		assertEquals("[Not ready message]", panel().toString());
	}
}
