/*
 * Four tests run in an 800 by 480 landscape mdpi configuration, with native graphics and shadows
 * for the surface and the tab host. Each test starts the game through LegionJobs.start with some
 * replies replaced, enters the legion capital and taps building 1, 4 or 7. Assertions read the
 * current page's class, tab and panel texts joined by "|", and the packets NetManager recorded. A
 * reply of "State -1" with an ErrInfo line is how each test makes the server refuse, and that text
 * is expected in the shared panel.
 */
package com.belleria.war2victory.game.legion;

import static com.belleria.war2victory.game.legion.LegionJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.game.ui.capalert.CapPanel;
import com.belleria.war2victory.game.ui.capalert.RecordTab;
import com.belleria.war2victory.game.ui.legionfactory.FactoryOrderPanel;
import com.belleria.war2victory.game.ui.legionfactory.ReinforcePanel;
import com.belleria.war2victory.game.ui.legionfactory.ReinforceTabView;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.quests.ResourcePanel;
import com.belleria.war2victory.game.ui.quests.RewardPanel;
import com.belleria.war2victory.game.ui.quests.UnitInfoPage;
import com.belleria.war2victory.net.NetManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Legion capital buildings 1, 4 and 7: the factory, the cap alert pages and the
 * legion quests with unit info.
 */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi",
		shadows = {Host.Surface.class, HeroesJobs.RealTabHost.class, HeroesJobs.RealTabSpec.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegionBuildingsTest {
	@After
	public void close() {
		// This runs after every test, pass or fail, so each test starts the game on its own.
		Host.close();
	}

	@Test
	public void factoryShowsQueuePlansAndFortsOrdersAndAFullFortSaysSo() throws Exception {
		// The replaced 980 reply is a refusal, which the order button meets at the end.
		start("980.txt", "State -1\nErrInfo The fort is full\n");
		enterCapital();
		tapBuilding(1);
		assertEquals(ReinforceTabView.class, page().getClass());
		// The tab text doubles as the failure message; the time is matched only by its start
		// because it may have moved on.
		assertTrue(tab(0), tab(0).contains("Catapult order|300|00:5"));
		assertEquals("Catapult|500|Ram|800|", tab(1));
		list().performItemClick(row(list(), 0), 0, 0);
		// The condition is never true, so this just lets 1500 of time pass for the page to change.
		Host.stepUntil(() -> false, 1500);
		assertEquals(ReinforcePanel.class, page().getClass());
		// The click on the panel's Ax view is what sends 976.
		click(ViewIds.Ax);
		// 976 takes the plan's version, then 961 and 975 reload the factory and the panel goes
		assertTrue(NetManager.getInstance().getPacket(976).describe(), NetManager.getInstance().getPacket(976).describe().startsWith("976,1,"));
		assertTrue(Host.stepUntil(() -> page() instanceof ReinforceTabView, 5000));
		String forts = tab(2);
		assertTrue(forts, forts.contains("40/100|") && forts.contains("10/50|"));
		// row builds a fresh view through the adapter, and the click goes to its first TextView
		// reading "O i".
		click(row(list(), 0), "O i");
		assertEquals(FactoryOrderPanel.class, page().getClass());
		click(ViewIds.orderButton);
		// The text comes from the replaced 980 reply.
		assertEquals("The fort is full|", panel());
	}

	@Test
	public void capPagesShowRecordsAlertsAndTargetsAndAProtectedTargetSaysSo() throws Exception {
		// a player past the guide (whose hints would take the touches), after the login notice
		start("10004.txt", "State -1\nErrInfo Target protected\n", "206.txt", Host.pastGuide());
		Host.closeNotice();
		enterCapital();
		tapBuilding(4);
		// three 1011 requests (records, alerts, targets) fill the three tabs
		assertEquals(CapPanel.class, page().getClass());
		// Each name and count is joined by a full-width colon.
		assertEquals("Siege of Ash：5|Raid on Elm：3|", tab(0));
		String alerts = tab(1);
		assertTrue(alerts, alerts.contains("North wall[12,30]|") && alerts.contains("Capital road[40,8]|"));
		String targets = tab(2);
		assertTrue(targets, targets.contains("Fort Oak|Target|Red Legion[10,3]|") && targets.contains("Fort Pine|Target|Blue Legion[20,4]|"));
		// This taps a child the list has laid out, not a view built by row.
		Host.tap(list().getChildAt(0).findViewById(ViewIds.unitActionButton));
		Host.stepUntil(() -> false, 1500);
		// The text comes from the replaced 10004 reply.
		assertEquals("Target protected|", panel());
		// The panel is hidden so that it does not cover the page's views.
		PanelManager.hide();
		// The returned text is not needed; the call only selects the first tab.
		tab(0);
		Host.tap(page().getRootLayout().findViewById(ViewIds.dS));
		Host.stepUntil(() -> false, 1500);
		// reload: 1013, then the record page
		assertEquals(RecordTab.class, page().getClass());
	}

	@Test
	public void questsListTroopsShowAUnitAndRecruitingNothingSaysSo() throws Exception {
		start("206.txt", Host.pastGuide());
		Host.closeNotice();
		enterCapital();
		tapBuilding(7);
		assertEquals(RewardPanel.class, page().getClass());
		String troops = tab(1);
		assertTrue(troops, troops.contains("Rifle squad| lv.3|") && troops.contains("Tank squad| lv.4|"));
		// the first button: 709 and 1802, then 1068 and the unit's page
		row(list(), 0).findViewById(ViewIds.troop_primary_button).performClick();
		Host.stepUntil(() -> page() instanceof UnitInfoPage, 5000);
		assertEquals(UnitInfoPage.class, page().getClass());
		// The back navigation returns to the reward panel, so its tabs can be picked again.
		page().navigateBack();
		Host.stepUntil(() -> false, 500);
		tab(0);
		click(ViewIds.footer_button);
		// 206 and 513, then the five sliders; sending them all at zero is refused here
		assertEquals(ResourcePanel.class, page().getClass());
		Host.tap(page().getRootLayout().findViewById(ViewIds.pu));
		Host.stepUntil(() -> false, 1500);
		// The panel text for sliders that are all at zero.
		assertEquals("pm|", panel());
	}

	@Test
	public void aRefusedRecruitSaysWhyAndLeavesTheScreenFree() throws Exception {
		start("206.txt", Host.pastGuide());
		Host.closeNotice();
		enterCapital();
		tapBuilding(7);
		assertEquals(RewardPanel.class, page().getClass());
		tab(0);
		// the footer's 206 and 513: the server refuses the 513
		HeroesJobs.reply(513, "State -1\nErrInfo The barracks are busy\n");
		Host.tap(page().getRootLayout().findViewById(ViewIds.footer_button));
		// The test waits for the refusal rather than checking it once, because the two requests
		// take stepped time.
		assertTrue(Host.stepUntil(() -> panel().contains("The barracks are busy"), 5000));
		// No overlay may be left showing after the refusal.
		assertFalse(GameActivity.activeInstance.isOverlayShown());
	}
}
