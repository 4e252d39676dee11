package com.belleria.war2victory.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;

import org.junit.Test;

/**
 * Heroes and unit flags window (building 10): list tab, wheel tab and a unit the server refuses.
 */
public class HeroWindowTest extends HeroesJobs {
	@Test
	public void heroWindowListsTheUnitsAndSendsTheWheelPick() throws Exception {
		openBuilding(10);
		assertEquals("HeroWindow", page().getClass().getSimpleName());
		assertShows(rows(list(0)), "Zhao Yun", "Guan Yu");
		tabs(1);
		assertShows(texts(), "Guan Yu (level 15)");
		click(ViewIds.heroPanelButton);
		panelButton(0);
		// The wheel's only idle unit, Zhao Yun, goes out as the choice (1811).
		assertTrue(NetManager.getInstance().getPacket(1811).describe().contains(",7001"));
		reply(1802, "State -1\nErrInfo No such unit\n");
		clickRow(list(0), 0);
		assertEquals("[No such unit]", panel().toString());
	}
}
