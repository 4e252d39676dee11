package com.belleria.war2victory.game.ui;

import static org.junit.Assert.assertEquals;

import com.belleria.war2victory.ViewIds;

import org.junit.Test;

/**
 * Unit detail, opened from the heroes window: stats, school skills, the army page and its training.
 */
public class UnitDetailTest extends HeroesJobs {
	@Test
	public void unitDetailShowsStatsSchoolAndArmy() throws Exception {
		openBuilding(10);
		clickRow(list(0), 1);
		assertEquals("TabPanel", page().getClass().getSimpleName());
		// Attack 100 with a 10 bonus shows 90 and +10%.
		assertShows(texts(), "Guan Yu", "90", "+10%");
		tabs(1);
		assertShows(texts(), "Blade Art", "Iron Wall");
		tabs(0);
		click(ViewIds.dismissButton);
		assertEquals("ArmyDetailPage", page().getClass().getSimpleName());
		click(ViewIds.infoButton);
		panelButton(0);
		// Training costs 40 coins and there are none: the game asks to recharge.
		assertEquals("[Confirm Confirm argument?]", panel().toString());
	}
}
