package com.belleria.war2victory.game.ui.cityicon;

import static com.belleria.war2victory.game.ui.HeroesJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.HeroesJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** J32: the current city header on the main view, and the city screen it opens. */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi",
		shadows = {Host.Surface.class, HeroesJobs.RealTabHost.class, HeroesJobs.RealTabSpec.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CityInfoTest {
	@After
	public void close() {
		Host.close();
	}

	@Test
	public void theHeaderNamesTheCityItsScreenListsTheCitiesAndAMarchIsRefused() throws Exception {
		Host.standIns();
		// 513: the city's 20 unit counts (index i, count 100 i); the defence rows are the last four
		StringBuilder city = new StringBuilder("L 0\n" + "i 0\n".repeat(5) + "L 0\n" + "i 0\n".repeat(3) + "L 0\n"
				+ "i 0\n".repeat(3) + "L 0\n" + "i 0\n".repeat(4) + "i 20\n");
		for (int i = 1; i <= 20; i++) {
			city.append("i ").append(i).append("\ni ").append(i * 100).append('\n');
		}
		// 206 puts the player in city 11 (its world id); 501 lists cities 11 and 12
		Host.replies("206.txt", "L 0\nS North\ni 0\ni 10\ni 1\ni 20\nS Marshal\nL 0\ni 1\ni 5\nL 0\nS\ni 500\nS\ni 0\ni 300\n"
				+ "L 0\nL 11\ni 0\ni 0\ni 0\ni 0\ni 0\ni 0\ni 0\ni 0\nL 0\nS\nb 0\nS\ni 0\ni 0\nL 0\n",
				"501.txt", "b 2\nL 11\nS Ironhold\ni 10\ni 20\nS Capital\ni 5000\ni 3\ni 0\n"
				+ "L 12\nS Seaport\ni 40\ni 60\nS Harbour\ni 2000\ni -1\ni 1\n",
				"513.txt", city + "i 0\n".repeat(18));
		GameActivity activity = Host.launch(true).get();
		assertTrue(Host.stepUntil(() -> GameActivity.ready, 60000));
		View header = activity.findViewById(ViewIds.cityInfo);
		assertEquals("Ironhold|10,20|", Host.texts(header));

		click(header);
		assertEquals(CityIconTabs.class, page().getClass());
		assertShows(rows(list(3)), "1,700", "2,000");
		assertShows(rows(list(4)), "Ironhold", "Seaport");

		// the resources' fifth row opens its page; back returns to the tabs
		clickRow(list(0), 4);
		assertEquals(CityResourcePage.class, page().getClass());
		page().navigateBack();
		assertEquals(CityIconTabs.class, page().getClass());

		// the other city's page offers a march; the server refuses it
		clickRow(list(4), 1);
		assertEquals(CityAllianceTab.class, page().getClass());
		assertShows(texts(), "Seaport", "[40,60]", "Harbour", "2,000", "-1");
		reply(1209, "State -1\nErrInfo Too far to march\n");
		click(ViewIds.marchButton);
		panelButton(0);
		assertEquals("[Too far to march]", panel().toString());
	}
}
