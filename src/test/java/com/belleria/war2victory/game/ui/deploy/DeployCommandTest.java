package com.belleria.war2victory.game.ui.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The deploy tabs' queue, a march once the queue frees a line, the command tab, and the captain's countdown and bet panels. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeployCommandTest extends HeroesJobs {
	@Test
	public void queueCountsDownAMarchGoesAndTheCaptainsBetIsRefusedEmptyThenSent() throws Exception {
		// 1128: limit 2, two lines out (unit type, count, seconds left)
		reply(1128, "i 2\ni 2\ni 1\nL 40\nL 2\ni 2\nL 60\nL 600\n");
		// 1126: one page, one group of two lines; 1127: the first line's unit
		reply(1126, "i 2\ni 1\ni 1\ni 1\nb 2\nL 30\nL 501\ni 1\nL 40\nL 502\ni 2\nL 60\n");
		reply(1127, "L 9001\ni 3\nL 500\nS 3\ni 20\ni 10\ni 5\ni 6\ni 60\ni 4\ni 2\ni 30000\ni 60000\nb 0\n");
		// 513 with two kinds of troops held (index, count), which the bet spreads
		reply(513, "L 100000\ni 0\ni 0\ni 0\ni 5\ni 0\n" + "L 100000\ni 0\ni 0\ni 0\n".repeat(3)
				+ "i 0\ni 2\ni 1\ni 30\ni 2\ni 20\ni 0\ni 0\ni 0\ni 0\ni 1000\n" + "i 0\n".repeat(10) + "i 100000\ni 0\ni 0\n");
		// with 812 and 1830, fetched as the start does
		fetch(513, 812, 1830);
		// 537 (building) still counts down, 534 (army) is ready: title, time, rate count, rows, rate
		String items = "i 1\ni 2\ni 1\nS Rifles\ni 3\ni 10\ni 2\nS Tanks\ni 1\ni 20\nS 1.5\n";
		reply(537, "S Build drill\nL 5000\n" + items);
		reply(534, "S Army drill\nL 0\n" + items);
		openBuilding(13);

		// queue: both lines, and the one with two seconds left drops off as it runs out
		AdapterView queue = (AdapterView) tapTab(3).findViewById(ViewIds.queue_list);
		assertShows(rows(queue), "40", "60", "00:10:00");
		step(40);
		assertEquals(1, queue.getAdapter().getCount());

		// with a line back under the limit, a march goes: its cost is confirmed, 1129 sent, and the
		// tabs reopen on the marching lines
		AdapterView lines = firstList(tapTab(1));
		Host.tap(lines.getChildAt(0).findViewById(ViewIds.itemActionButton));
		until(() -> page() instanceof DetailPanel);
		((DetailPanel) page()).amountSlider.setValue(100);
		click(ViewIds.primary_button);
		// the cost: 100 units, ratio 3 over a range of 60 at supply 2, plus 100, is 700
		assertTrue(panel().get(0).startsWith("nf 700 100"));
		panelButton(0);
		until(() -> page() instanceof TabbedDialog);
		assertEquals("1129,9001,0,700,100", NetManager.getInstance().getPacket(1129).describe());
		assertShows(texts(), "Deploying: 2", "1/1");

		// command: the 1830 unit of type 2 is the captain; start fetches 534 and 537
		assertShows(texts(tapTab(4)), "Guan Yu");
		Host.tap(find(ViewIds.commandStartButton));
		until(() -> page() instanceof DualPanelDialog);
		assertShows(texts(), "Build drill");
		View clock = find(ViewIds.countdown_button);
		assertFalse(clock.isEnabled());
		assertTrue(((TextView) clock).getText().toString().matches("00:00:0[1-5]"));
		// run out, it reloads 537 and is ready
		reply(537, "S Build drill\nL 0\n" + items);
		step(80);
		assertTrue(clock.isEnabled());
		assertEquals("Button ready", ((TextView) clock).getText().toString());

		// the army tab is ready: its bet panel refuses an empty bet, then sends one
		tabs(1);
		click(ViewIds.countdown_button);
		assertEquals(BetPanel.class, page().getClass());
		click(ViewIds.betConfirmButton);
		assertEquals("[No troops selected]", panel().toString());
		panelButton(0);
		ViewGroup row = (ViewGroup) ((ViewGroup) find(ViewIds.betItemContainer)).getChildAt(0);
		((RangeSlider) ((ViewGroup) row.findViewById(ViewIds.troop_slider_container)).getChildAt(0)).setValue(5);
		click(ViewIds.betConfirmButton);
		until(() -> panel().contains("Submit success"));
		assertEquals("[Submit success]", panel().toString());
		assertEquals("536,31,0,1,1,5", NetManager.getInstance().getPacket(536).describe());
	}
}
