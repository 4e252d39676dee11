package com.belleria.war2victory.game.ui;

import static org.junit.Assert.assertEquals;
import static com.belleria.war2victory.game.ui.HeroesJobs.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.SeekBar;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.army.ArmyList;
import com.belleria.war2victory.army.ArmyUnit;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;

import org.junit.Before;
import org.junit.Test;

/** Resource trade (building 11): the queue, the offers, the stock, a purchase refused, a batch order. */
public class TradeTest extends TradeJobs {
	/** The player is past the new-player guide, whose layer would take the touch on the back button. */
	@Before
	@Override
	public void start() throws Exception {
		startPastTheGuide();
	}

	@Test
	public void tradeListsTheQueueOffersAndStockAndSendsAPurchase() throws Exception {
		// The player's market stands at level 3: up to 300,000 a trade.
		StageNode market = GameActivity.activeInstance.getGameSession().getWorldView().units[0];
		market.state.kind = 11;
		market.state.level = 3;
		// The stock (513) comes with the main view's periodic refresh.
		until(() -> ((CityDetailPacket) NetManager.getInstance().getPacket(513)).serial > 0);
		openBuilding(11);
		assertEquals("TradeDialog", page().getClass().getSimpleName());
		assertShows(rows(firstList(tabs(0).getTabHost().getCurrentView())), "1200", "3400");
		assertShows(rows(firstList(tabs(1).getTabHost().getCurrentView())), "Rome", "12.5", "Carthage", "20.0");
		assertShows(rows(list(2)), "120,000", "80,000", "60,000", "40,000");
		tabs(1);
		click(ViewIds.sendButton);
		assertEquals("SelectDialog", page().getClass().getSimpleName());
		clickRow(firstList(page().getRootLayout()), 0);
		assertEquals("AmountDialog", page().getClass().getSimpleName());
		SeekBar amount = (SeekBar) find(ViewIds.sliderSeekBar);
		assertEquals(300000, amount.getMax());
		// An amount of 0 turns confirm off.
		amount.setProgress(2000);
		amount.setProgress(0);
		assertFalse(labelled("Buy confirm").isEnabled());
		amount.setProgress(2000);
		assertShows(texts(), "2,000", "122,000");
		assertTrue(labelled("Buy confirm").isEnabled());
		reply(1704, "State -1\nErrInfo Not enough gold\n");
		click(labelled("Buy confirm"));
		assertEquals("1704,2000,0,0,0,", NetManager.getInstance().getPacket(1704).describe());
		assertEquals("[Not enough gold]", panel().toString());
		panelButton(0);
		page().navigateBack();
		step(5);
		page().navigateBack();
		step(5);
		// A batch order of the first resource (1705) reopens the trade with the new queue.
		clickRow(list(2), 0);
		assertEquals("BatchDialog", page().getClass().getSimpleName());
		assertShows(texts(), "120,000", "119,900");
		click(ViewIds.batchConfirmButton);
		assertEquals("1705,0,100,8,10,0,", NetManager.getInstance().getPacket(1705).describe());
		assertEquals("TradeDialog", page().getClass().getSimpleName());
		// Its back button closes it while the second order still runs: the queue leaves the timer
		// and counts down no more.
		GameTimer timer = GameTimer.getInstance();
		int observers = timer.countObservers();
		Host.tap(page().getBackButton());
		assertTrue(Host.stepUntil(() -> timer.countObservers() < observers, 3000));
		ArmyUnit running = (ArmyUnit) ((ArmyList) NetManager.getInstance().getModel(1701)).units.get(1);
		long left = running.begin;
		assertFalse(Host.stepUntil(() -> running.begin != left, 2500));
	}
}
