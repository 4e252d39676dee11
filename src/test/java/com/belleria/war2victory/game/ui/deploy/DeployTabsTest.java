package com.belleria.war2victory.game.ui.deploy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.net.NetManager;

import org.junit.Test;

/** J04: building type 13 opens the deploy tabs; the marching lines page, open and refuse a march. */
public class DeployTabsTest extends HeroesJobs {
	@Test
	public void marchingLinesPageAndAFullOutboundLimitRefusesTheMarch() throws Exception {
		// 1126: 3 deploying, page 1 of 2, one group of two lines (id, unit type, count)
		reply(1126, "i 3\ni 2\ni 1\ni 1\nb 2\nL 30\nL 501\ni 1\nL 40\nL 502\ni 2\nL 60\n");
		// 1128: limit 1, one line out already
		reply(1128, "i 1\ni 1\ni 7\nL 0\nL 100\n");
		openBuilding(13);
		assertEquals(TabbedDialog.class, page().getClass());
		AdapterView lines = firstList(tabs(1).getTabHost().getCurrentView());
		assertShows(rows(lines), "40", "60");
		assertShows(texts(), "Deploying: 3", "1/2");
		assertFalse(find(ViewIds.prevPageButton).isEnabled());

		reply(1126, "i 3\ni 2\ni 2\ni 1\nb 1\nL 30\nL 503\ni 3\nL 70\n");
		click(ViewIds.nextPageButton);
		assertShows(rows(lines), "70");
		assertShows(texts(), "2/2");
		assertTrue(find(ViewIds.prevPageButton).isEnabled());

		// a line's button fetches its unit (1127) and opens the detail page
		reply(1127, "L 9001\ni 3\nL 500\nS 3\ni 20\ni 10\ni 5\ni 6\ni 60\ni 4\ni 2\ni 30000\ni 60000\nb 0\n");
		click(lines.getAdapter().getView(0, null, lines).findViewById(ViewIds.itemActionButton));
		assertEquals("1127,503", NetManager.getInstance().getPacket(1127).describe());
		DetailPanel detail = (DetailPanel) page();
		assertShows(texts(), "500");
		detail.amountSlider.setValue(100);
		click(ViewIds.primary_button);
		assertEquals("[Outbound limit reached]", panel().toString());
	}
}
