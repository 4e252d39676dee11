package com.belleria.war2victory.game.ui.cityicon;

import static com.belleria.war2victory.game.ui.HeroesJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.deploy.ArmyDeployPanel;
import com.belleria.war2victory.game.ui.deploy.RecruitListTab;
import com.belleria.war2victory.game.ui.deploy.ResourcePanel;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.HeroesJobs;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The current city header on the main view, and the city screen it opens; the deploy panel its expel button opens. */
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
		StringBuilder city = new StringBuilder("L 50\n" + "i 0\n".repeat(5) + "L 0\n" + "i 0\n".repeat(3) + "L 0\n"
				+ "i 0\n".repeat(3) + "L 0\n" + "i 0\n".repeat(4) + "i 20\n");
		for (int i = 1; i <= 20; i++) {
			city.append("i ").append(i).append("\ni ").append(i * 100).append('\n');
		}
		// 206 puts the player in city 11 (its world id), past the guide (experience 5), whose layer would cover the pages; 501 lists cities 11 and 12
		Host.replies("206.txt", "L 0\nS North\ni 0\ni 10\ni 1\ni 20\nS Marshal\nL 5\ni 1\ni 5\nL 0\nS\ni 500\nS\ni 0\ni 300\n"
				+ "L 0\nL 11\ni 0\ni 0\ni 0\ni 0\ni 0\ni 0\ni 0\ni 0\nL 0\nS\nb 0\nS\ni 0\ni 0\nL 0\n",
				"501.txt", "b 2\nL 11\nS Ironhold\ni 10\ni 20\nS Capital\ni 5000\ni 3\ni 0\n"
				+ "L 12\nS Seaport\ni 40\ni 60\nS Harbour\ni 2000\ni -1\ni 1\n",
				"513.txt", city + "i 0\n".repeat(18),
				"1830.txt", new String(Files.readAllBytes(Paths.get("src/test/resources/heroes/1830.txt")), "UTF-8"));
		GameActivity activity = Host.launch(true).get();
		assertTrue(Host.stepUntil(() -> GameActivity.ready, 60000));
		Host.closeNotice();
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
		panelButton(0);

		// The deploy panel, from the expel button: 1101's rates (scaled by 100) and 513's troops
		reply(1101, "h 150\nh 100\nh 100\nh 0\nh 10\nh 1\nb 0\nL 0\nS 1.5\nS 2.0\n");
		// 811: no queue, a unit description for each of the 16 kinds of troops 513 holds
		StringBuilder units = new StringBuilder("i 0\ni 0\ni 16\n");
		for (int i = 1; i <= 16; i++) {
			units.append("i ").append(i).append("\nS U\n").append("i 0\n".repeat(9)).append("L 0\n").append("i 1\n".repeat(12));
		}
		reply(811, units.toString());
		// 717: two generals (id, slot, name, text, held, discount %, level, value), then their positions
		reply(717, "i 2\ni 61\ni 0\nS Lee\nS Swift\ni 1\ni 20\ni 5\ni 0\ni 62\ni 0\nS Kim\nS Bold\ni 0\ni 10\ni 3\ni 0\n"
				+ "i 2\ni 61\ni 0\ni 62\ni 1\n");
		click(ViewIds.expelButton);
		assertTrue(Host.stepUntil(() -> page() instanceof ArmyDeployPanel, 10000));
		assertShows(texts(), "100", "1,600");
		// ten of the first troops
		Host.slide((RangeSlider) ((ViewGroup) find(ViewIds.deploySlotSliderContainer)).getChildAt(0), 10);
		// a target from the start's 1830: only the idle unit (not the current pick) is offered
		Host.tap(find(ViewIds.deployStartButton));
		assertEquals(1, firstList(page().getRootLayout()).getAdapter().getCount());
		clickRow(firstList(page().getRootLayout()), 0);
		// its name and level, and its armour and morale (10 + 80) as the troops it brings
		assertShows(texts(), "Zhao Yun", "12", "90");
		// a general from 717: Kim has none left, so only Lee can be taken
		Host.tap(find(ViewIds.deploySelectButton));
		assertEquals(RecruitListTab.class, page().getClass());
		assertShows(texts(), "Lee:", "Kim:");
		assertEquals(1, Collections.frequency(texts(), "Buy"));
		// buying Kim another (708) asks first, then the server refuses it
		reply(708, "State -1\nErrInfo Not enough gold\n");
		ViewGroup generals = (ViewGroup) find(ViewIds.recruitListLayout);
		click(generals.getChildAt(1).findViewById(ViewIds.recruitItemSpeedUpButton));
		assertEquals("[Use 0 to speed up Kim? You have 2.]", panel().toString());
		panelButton(0);
		assertEquals("[Not enough gold]", panel().toString());
		assertEquals("708,62,1,-1,0,,", NetManager.getInstance().getPacket(708).describe());
		panelButton(0);
		click(ViewIds.recruitItemBuyButton);
		assertEquals(ArmyDeployPanel.class, page().getClass());
		assertShows(texts(), "Lee:Swift");
		// what capacity is left (24) buys supplies: asking 30 of 513's 50 is cut back to 24; confirm writes it back
		Host.tap(find(ViewIds.deployRecallButton));
		assertEquals(ResourcePanel.class, page().getClass());
		Host.slide((RangeSlider) ((ViewGroup) find(ViewIds.resourceFirstContainer)).getChildAt(0), 30);
		assertEquals("24", ((TextView) find(ViewIds.resourceFirstLabel)).getText().toString());
		assertEquals("0", ((TextView) find(ViewIds.resourceRemainingLabel)).getText().toString());
		Host.tap(find(ViewIds.resourceConfirmButton));
		assertEquals(ArmyDeployPanel.class, page().getClass());
		// expelling also takes two counts (1 to 99, 1 to 24), set on their own page
		Host.tap(find(ViewIds.deployDismissButton));
		((RangeSlider) ((ViewGroup) find(ViewIds.firstCountContainer)).getChildAt(0)).setValue(5);
		((RangeSlider) ((ViewGroup) find(ViewIds.secondCountContainer)).getChildAt(0)).setValue(3);
		assertShows(texts(), "Armies: 5", "Heroes: 3");
		click(ViewIds.countConfirmButton);
		assertEquals(ArmyDeployPanel.class, page().getClass());
		// deploying sends troops, target, supplies and general with 1133; the panel closes and says it is done
		Host.tap(find(ViewIds.deployConfirmButton));
		assertEquals("1133,-1,0,0,1,1,10,40,60,2,0,7001,0,0,24,0,0,0,0,3,5,61,-1", NetManager.getInstance().getPacket(1133).describe());
		assertEquals(CityIconTabs.class, page().getClass());
		assertEquals("[Deploy done with bonus message]", panel().toString());
	}
}
