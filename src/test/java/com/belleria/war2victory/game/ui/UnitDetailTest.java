package com.belleria.war2victory.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.c.b.protocol.UnitListPacket;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.net.NetManager;

import org.junit.Test;

/**
 * Unit detail, opened from the heroes window: stats, school skills, the army page and its training.
 */
public class UnitDetailTest extends HeroesJobs {
	@Test
	public void unitDetailShowsStatsSchoolAndArmy() throws Exception {
		// Two units in training (709), their times left counting down while the unit is shown.
		reply(709, "i 2\ni 51\nS Guard\nL 60000\ni 52\nS Lancer\nL 90000\n");
		openBuilding(10);
		clickRow(list(0), 1);
		assertEquals("TabPanel", page().getClass().getSimpleName());
		// Attack 100 with a 10 bonus shows 90 and +10%.
		assertShows(texts(), "Guan Yu", "90", "+10%");
		// Its back button closes it: its hero tab leaves the timer and the times stay; opened
		// again, they count down again.
		GameTimer timer = GameTimer.getInstance();
		int observers = timer.countObservers();
		Host.tap(page().getBackButton());
		assertTrue(Host.stepUntil(() -> timer.countObservers() < observers, 3000));
		Unit guard = (Unit) ((UnitListPacket) NetManager.getInstance().getPacket(709)).highTierUnits.get(0);
		long left = guard.timestamp;
		assertFalse(Host.stepUntil(() -> guard.timestamp != left, 2500));
		openBuilding(10);
		clickRow(list(0), 1);
		Unit again = (Unit) ((UnitListPacket) NetManager.getInstance().getPacket(709)).highTierUnits.get(0);
		assertTrue(Host.stepUntil(() -> again.timestamp < 60000, 3000));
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
