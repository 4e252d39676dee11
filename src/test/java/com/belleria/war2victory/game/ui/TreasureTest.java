package com.belleria.war2victory.game.ui;

import static com.belleria.war2victory.game.ui.HeroesJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.EditText;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.c.b.protocol.UnitRosterPacket;
import com.belleria.war2victory.net.NetManager;


import org.junit.Test;

/**
 * Treasures (bottom bar item 9): the list, a treasure's detail, using one, one with none left;
 * a recruit; the reserve units, their icons, and one exchanged.
 */
public class TreasureTest extends TradeJobs {
	@Test
	public void treasuresListShowUseAndRecruitAndAReserveIsExchanged() throws Exception {
		// The roster (715) comes with the main view's periodic refresh.
		until(() -> ((UnitRosterPacket) NetManager.getInstance().getPacket(715)).units.size() > 0);
		bar(9);
		assertEquals("TreasureDialog", page().getClass().getSimpleName());
		AdapterView treasures = list(0);
		assertShows(rows(treasures), "Old map", "3", "War banner", "0");
		click(treasures.getAdapter().getView(0, null, treasures));
		assertEquals("ItemDetailDialog", page().getClass().getSimpleName());
		assertShows(texts(), "Old map", "3", "50", "Shows a hidden cache");
		click(ViewIds.ITEM_MERGE_BTN);
		assertEquals("[Tip get pos]", panel().toString());
		panelButton(0);
		// The map (5001) is used (702) and the server's answer shows.
		assertEquals("702,5001,0,0,", NetManager.getInstance().getPacket(702).describe());
		assertEquals("[The map leads to 500 gold]", panel().toString());
		panelButton(0);
		page().navigateBack();
		step(5);
		click(treasures.getAdapter().getView(1, null, treasures));
		// None left: its buttons are off.
		assertShows(texts(), "War banner");
		assertFalse(find(ViewIds.ITEM_MERGE_BTN).isEnabled());
		page().navigateBack();
		step(5);
		// The reserve units (1054): one's detail, and its exchange (1063).
		AdapterView reserves = list(2);
		assertShows(rows(reserves), "Old guard", "2", "Mountain scouts", "1");
		// a row reused for the scouts keeps their icon when the guard's comes late
		Host.lateIconKeepsTheRowsItem(reserves, ViewIds.itemIcon, "/image/cimelia/cm_%d.png", 2, 6101, 6102);
		click(reserves.getAdapter().getView(0, null, reserves));
		assertShows(texts(), "Old guard", "40", "Veterans of the wall");
		click(ViewIds.ITEM_RECRUIT_BTN);
		assertEquals("1063,6001,2,", NetManager.getInstance().getPacket(1063).describe());
		assertEquals("UnitProfilePage", page().getClass().getSimpleName());
		assertShows(texts(), "Old guard", "Elite of the wall", "Trades for two scouts");
		// A treasure that recruits: two more go out (708) and are counted in.
		bar(9);
		AdapterView again = list(0);
		click(again.getAdapter().getView(2, null, again));
		click(ViewIds.ITEM_MERGE_BTN);
		assertEquals("RecruitDialog", page().getClass().getSimpleName());
		// A count typed past the most (10) is cut to it.
		EditText count = (EditText) find(ViewIds.countInput);
		count.setText("123");
		assertTrue(Host.stepUntil(() -> count.getText().toString().equals("10"), 5000));
		count.setText("1");
		click(ViewIds.increaseButton);
		click(labelled("Confirm"));
		assertEquals("[Recruit 2 Recruiting flag for 300 coins? You have 1000.]", panel().toString());
		panelButton(0);
		assertEquals("708,77,2,-1,0,,", NetManager.getInstance().getPacket(708).describe());
		assertEquals("[Recruit success]", panel().toString());
		assertShows(texts(), "4");
	}
}
