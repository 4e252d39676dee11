package com.belleria.war2victory.game.ui.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Building type 13 opens the deploy tabs: training, the garrison's recall, the marching lines page, open and refuse a march. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeployTabsTest extends HeroesJobs {
	/** One 813 entry: id, type, name, text, level, gold, food, wood, stone, three empty lists, a trailer. */
	private static String cost(int id, int stone) {
		return "i " + id + "\ni 0\nS T\nS t\ni 1\ni 10\ni 5\ni 4\ni " + stone + "\ni 0\ni 0\ni 0\nL 0\n"
				+ "i 0\n".repeat(12);
	}

	/** Touches a garrison row's button, checks what the panel asks, confirms, and waits for the dialog to reopen. */
	private static void confirm(View button, String asked) throws Exception {
		Host.tap(button);
		assertEquals(asked, panel().toString());
		Object before = page();
		panelButton(0);
		until(() -> page() != before);
	}

	/** One 523 entry: id, name, guild, title, time, level, rank (the count), four more ints, gold, state. */
	private static String guard(int id, String name, int count, int state) {
		return "L " + id + "\nS " + name + "\nS " + (id == 801 ? "Wolves" : "Bears") + "\nS t\nL 0\ni 3\ni " + count
				+ "\ni 0\ni 0\ni 0\ni 0\nb " + state + "\n";
	}

	@Test
	public void trainingGarrisonAndMarchingLinesWorkAndTheirLimitsRefuse() throws Exception {
		// 1126: 3 deploying, page 1 of 2, one group of two lines (id, unit type, count)
		reply(1126, "i 3\ni 2\ni 1\ni 1\nb 2\nL 30\nL 501\ni 1\nL 40\nL 502\ni 2\nL 60\n");
		// 1128: limit 1, one line out already
		reply(1128, "i 1\ni 1\ni 7\nL 0\nL 100\n");
		// 1121: two troops in training (index, most that can be stopped); 813: their costs, the first dear
		reply(1121, "i 0\ni 0\ni 2\ni 1\ni 50\ni 2\ni 80\n");
		reply(813, "i 2\n" + cost(1, 2000000000) + cost(2, 3));
		// 523: two garrisoned armies, both recallable, reinforcing off
		reply(523, "b 2\n" + guard(801, "Ann", 120, 1) + guard(802, "Bo", 80, 1) + "b 0\n");
		openBuilding(13);
		assertEquals(TabbedDialog.class, page().getClass());

		// training: a slider per troop; moving one enables the buttons
		assertShows(texts(), "50", "80", "Trained: 0");
		View start = find(ViewIds.trainingStartButton);
		assertFalse(start.isEnabled());
		RangeSlider first = (RangeSlider) ((ViewGroup) find(ViewIds.trainingSliderLayout)).getChildAt(0);
		Host.slide(first, 10);
		assertTrue(start.isEnabled());
		assertShows(texts(), "Trained: 10");
		// stopping ten of the dear troop costs too much
		Host.tap(find(ViewIds.trainingStopButton));
		assertEquals("[Stopping costs at least 20 coins.]", panel().toString());
		panelButton(0);
		// start asks first, then sends 1150 and reloads 1121
		reply(1121, "i 0\ni 0\ni 2\ni 1\ni 40\ni 2\ni 70\n");
		Host.tap(start);
		assertEquals("[Training start confirm]", panel().toString());
		panelButton(0);
		until(() -> texts().contains("40"));
		assertEquals("1150,0,0,1,1,10", NetManager.getInstance().getPacket(1150).describe());
		assertShows(texts(), "40", "70");

		// garrison (523): a row's recall asks, sends 524, and the dialog reopens on the new 523
		AdapterView garrison = firstList(tapTab(2));
		assertShows(rows(garrison), "Ann Wolves", "120", "Bo Bears", "80");
		reply(523, "b 1\n" + guard(802, "Bo", 80, 1) + "b 1\n");
		confirm(garrison.getChildAt(0).findViewById(ViewIds.wX), "[dw 120]");
		assertEquals("524,801,1,120,0", NetManager.getInstance().getPacket(524).describe());
		AdapterView kept = firstList(tapTab(2));
		List<String> left = rows(kept);
		assertShows(left, "Bo Bears", "80");
		assertFalse(left.contains("Ann Wolves"));
		// reinforcing is on in the new 523: it asks for the army's level and sends 524
		confirm(kept.getChildAt(0).findViewById(ViewIds.wY), "[dx 3]");
		assertEquals("524,802,0,3,0", NetManager.getInstance().getPacket(524).describe());

		// marching lines (1126), paged
		AdapterView lines = firstList(tapTab(1));
		assertShows(rows(lines), "40", "60");
		assertShows(texts(), "Deploying: 3", "1/2");
		assertFalse(find(ViewIds.prevPageButton).isEnabled());

		reply(1126, "i 3\ni 2\ni 2\ni 1\nb 1\nL 30\nL 503\ni 3\nL 70\n");
		Host.tap(find(ViewIds.nextPageButton));
		until(() -> rows(lines).contains("70"));
		assertShows(rows(lines), "70");
		assertShows(texts(), "2/2");
		assertTrue(find(ViewIds.prevPageButton).isEnabled());

		// a line's button fetches its unit (1127) and opens the detail page
		reply(1127, "L 9001\ni 3\nL 500\nS 3\ni 20\ni 10\ni 5\ni 6\ni 60\ni 4\ni 2\ni 30000\ni 60000\nb 0\n");
		Host.tap(lines.getChildAt(0).findViewById(ViewIds.itemActionButton));
		until(() -> page() instanceof DetailPanel);
		assertEquals("1127,503", NetManager.getInstance().getPacket(1127).describe());
		DetailPanel detail = (DetailPanel) page();
		assertShows(texts(), "500");
		detail.amountSlider.setValue(100);
		click(ViewIds.primary_button);
		assertEquals("[Outbound limit reached]", panel().toString());
	}
}
