package com.belleria.war2victory.game.ui;

import static com.belleria.war2victory.game.ui.HeroesJobs.*;
import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;

import org.junit.Before;
import org.junit.Test;

/** Activity exchange (bottom bar item 7): the events, joining one, a reward taken. */
public class ExchangeTest extends TradeJobs {
	/** The player is past the new-player guide, whose box at the bottom would cover the page's buttons. */
	@Before
	@Override
	public void start() throws Exception {
		startPastTheGuide();
	}

	@Test
	public void exchangeListsEventsAndRewardsAndJoinsAnEvent() throws Exception {
		bar(7);
		assertEquals("TabPanel", page().getClass().getSimpleName());
		AdapterView events = list(0);
		assertShows(rows(events), "Entry secondary infoBring in grain", "Entry secondary infoForge and trade",
				"Entry time01:00:00");
		assertShows(texts(), "1/2");
		click(events.getAdapter().getView(0, null, events).findViewById(ViewIds.entry_request_a_button));
		assertEquals("1136,31,", NetManager.getInstance().getPacket(1136).describe());
		assertEquals("[pR]", panel().toString());
		panelButton(0);
		// A reward: its detail, and accepting it (1145) comes back to the list.
		AdapterView rewards = list(1);
		assertShows(rows(rewards), "Gold chest", "500", "Supply crate", "20");
		click(rewards.getAdapter().getView(0, null, rewards).findViewById(ViewIds.item_button));
		assertEquals("DetailPage", page().getClass().getSimpleName());
		assertShows(texts(), "Gold chest");
		Host.tap(find(ViewIds.accept_button));
		step(20);
		assertEquals("TabPanel", page().getClass().getSimpleName());
		list(0);
		reply(1136, "State -1\nErrInfo The event is full\n");
		click(events.getAdapter().getView(0, null, events).findViewById(ViewIds.entry_request_a_button));
		assertEquals("[The event is full]", panel().toString());
	}
}
