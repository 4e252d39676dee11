package com.belleria.war2victory.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.AdapterView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;

import org.junit.Test;

/**
 * Troop page (buildings 7, 14 and 22): the 811 queue and heroes, and a recruit the stock allows.
 */
public class TroopPageTest extends HeroesJobs {
	@Test
	public void troopPageRecruitsWhatTheStockAllows() throws Exception {
		openBuilding(14);
		assertEquals("TroopPage", page().getClass().getSimpleName());
		assertShows(texts(), "Swordsmen", "Archers");
		AdapterView heroes = list(1);
		clickRow(heroes, 1);
		// The knight needs 999,999 gold a head: nothing can be sent.
		assertShows(texts(), "Knight");
		assertFalse(find(ViewIds.send_button).isEnabled());
		page().navigateBack();
		step(5);
		clickRow(heroes, 0);
		assertShows(texts(), "10,000");
		Host.tap(find(ViewIds.send_button));
		step(20);
		assertEquals("TroopPage", page().getClass().getSimpleName());
		assertEquals("[Training tip]", panel().toString());
	}
}
