package com.belleria.war2victory.game.legion;

import static com.belleria.war2victory.game.legion.LegionJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.game.ui.countdown.CountdownView;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel2.BuildingPanel;
import com.belleria.war2victory.game.ui.panel2.HomeTabPage;
import com.belleria.war2victory.game.ui.panel2.MainPanel2;
import com.belleria.war2victory.game.ui.panel2.MissionPanel;
import com.belleria.war2victory.game.ui.panel2.StatusPanel;
import com.belleria.war2victory.game.ui.panel2.TroopListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The legion capital (the legion enter button): its buildings, camps and suburbs. */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi",
		shadows = {Host.Surface.class, HeroesJobs.RealTabHost.class, HeroesJobs.RealTabSpec.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LegionCapitalTest {
	@After
	public void close() {
		Host.close();
	}

	@Test
	public void capitalBuildingsOpenTheirPagesAndALockedOneSaysSo() throws Exception {
		start("966.txt", "S Raise the banner\n");
		LegionCapitalView capital = enterCapital();
		// 953 opened buildings 0-8, 954 gave two camps
		assertEquals(10, capital.buildingCount);
		assertEquals(2, capital.slotCount);
		// each building's request (1020 and 909, 916, 939, 915, 962) opens its page
		Class<?>[] pages = {HomeTabPage.class, null, BuildingPanel.class, MainPanel2.class, null, StatusPanel.class, TroopListView.class};
		for (int b = 0; b < pages.length; b++) {
			if (pages[b] != null) {
				tapBuilding(b);
				assertEquals(pages[b], page().getClass());
				page().close();
			}
		}
		tapBuilding(8);
		assertEquals(MissionPanel.class, page().getClass());
		assertTrue(texts(), texts().contains("Red zone|Hold the bridge|") && texts().contains("Captain Lee|0|Major Kim|1|"));
		click(ViewIds.missionSetModeButton);
		assertEquals("ModeOneDialog", PanelManager.getCurrent().getClass().getSimpleName());
		assertEquals("Raise the banner|", panel());
		PanelManager.hide();
		page().close();
		tapBuilding(9);
		assertEquals("Legion building 9Legion building locked|", panel());
	}

	@Test
	public void campsCountDownOrHarvestAndTheSuburbsOpenTheirSlots() throws Exception {
		start("955.txt", "i 1\nS Harvested 500 food\n");
		LegionCapitalView capital = enterCapital();
		tapCamp(0);
		// the growing camp counts down what 954 gave (an hour, less the frames drawn since)
		assertEquals(CountdownView.class, page().getClass());
		assertTrue(texts(), texts().startsWith("Countdown|OK|Countdown status|00:5"));
		page().close();
		tapCamp(12);
		// the ripe camp is harvested (955), and the toast shows the server's text
		assertEquals("Harvested 500 food|", Host.texts(ShadowToast.getLatestToast().getView()));
		// ripe again; this time the 954 that follows the harvest no longer lists the camp (x 22)
		HeroesJobs.reply(954, "i 2\ni 0\ni 1\nL 3600000\ni 21\ni 0\ni 0\ni 0\n"
				+ "i 5\ni 1\nL 1800000\ni 23\ni 0\ni 0\ni 0\nS camps\ni 2\nS\n");
		tapCamp(12);
		int toasts = ShadowToast.shownToastCount();
		// the camp shows no timer, so a tap on it neither harvests nor counts down
		tapCamp(12);
		assertEquals(toasts, ShadowToast.shownToastCount());
		assertTrue(!(page() instanceof CountdownView));
		barItem(3);
		// bottom-bar item 3: 951, then 953 and 952 (slots 0 and 2 open) load the suburbs
		assertEquals(LegionSuburbsView.class, GameActivity.activeInstance.getViewConfig().getClass());
		tapSlot(1);
		assertEquals("Legion building 1Legion building locked|", panel());
		PanelManager.hide();
		tapSlot(0);
		assertEquals(MissionPanel.class, page().getClass());
		assertTrue(texts(), texts().contains("Red zone|Hold the bridge|"));
		page().close();
		tapSlot(2);
		// slot 2 leads back to the capital
		assertTrue(Host.stepUntil(() -> GameActivity.activeInstance.getViewConfig() == capital, 10000));
	}
}
