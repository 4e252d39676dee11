package com.belleria.war2victory.game.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.legion.BuildingData;
import com.belleria.war2victory.game.legion.LegionCapitalView;
import com.belleria.war2victory.game.legion.LegionSuburbsView;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.game.ui.capalert.CapPanel;
import com.belleria.war2victory.game.ui.capitaltabs.CapitalTabs;
import com.belleria.war2victory.game.ui.detail.DetailPanel;
import com.belleria.war2victory.game.ui.detail.InfoPanel;
import com.belleria.war2victory.game.ui.detail.TaskPanel;
import com.belleria.war2victory.game.ui.market.TabPanel;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.game.ui.resource.ResourcePanel;
import com.belleria.war2victory.game.ui.toolsbar.ToolItemBase;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;
import com.belleria.war2victory.net.NetManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Scenes, maps and buildings, from the start. */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = {Host.Surface.class, HeroesJobs.RealTabHost.class, HeroesJobs.RealTabSpec.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScenesJobsTest {
	private GameActivity activity;

	/** Starts with the replies of src/test/resources/scenes and steps to the main view. */
	private void start() throws Exception {
		Host.standIns();
		List<String> files = new ArrayList<String>();
		for (File f : new File("src/test/resources/scenes").listFiles()) {
			files.add(f.getName());
			files.add(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
		}
		// the player's own city and past the guide
		files.add("206.txt");
		files.add(Host.pastGuide());
		Host.replies(files.toArray(new String[0]));
		activity = Host.launch(true).get();
		assertTrue(Host.stepUntil(() -> GameActivity.ready, 60000));
		Host.closeNotice();
	}

	@After
	public void close() {
		Host.close();
	}

	private void tapBar(int item) throws Exception {
		((ToolItemBase) ToolsBarPanel.getInstance().getItem(item)).getIconView().performClick();
		Host.stepUntil(() -> false, 500);
	}

	/**
	 * Bar items 1, 4 and 0 switch to the resource zone, the world map (its 309 tiles)
	 * and back to the base map; the resource bar shows 513's stock (a negative one as 0), hides on
	 * the world map and counts up with time.
	 */
	@Test
	public void barItemsSwitchScenesAndTheResourceBarFollows() throws Exception {
		start();
		View bar = activity.findViewById(ViewIds.resourceBar);
		assertEquals("1.5K|12.3K|0.25M|999|0|", Host.texts(bar));
		tapBar(1);
		assertTrue(activity.getViewConfig() instanceof ResourceZoneView);
		assertTrue(bar.isShown());
		tapBar(4);
		GameData map = (GameData) activity.getViewConfig();
		assertFalse(bar.isShown());
		assertTrue(Host.stepUntil(() -> map.findDetail(1, 0) != null, 10000));
		assertEquals(3, map.findDetail(0, 0).level);
		assertEquals("Iron Hill", map.findDetail(1, 0).nickname);
		tapBar(0);
		assertTrue(activity.getViewConfig() instanceof MilitaryMapView);
		assertTrue(bar.isShown());
		// 36,000 gold an hour is 10 a second; the bar is written anew every 30 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
		assertTrue(Host.texts(bar), Host.texts(bar).matches("1\\.[6-9]\\d?K\\|12.3K.*"));
	}

	/**
	 * The legion button asks 951, 953, 954 and 961 and enters the legion capital, whose
	 * bar shows the legion items; the capital side panel shows 953's name and position and opens
	 * the capital tabs with 961's stock, units and regions; the bar's legion items switch to the
	 * suburbs and back; the button then leads back to the base map, and a refusal in 953 shows
	 * its text.
	 */
	@Test
	public void legionCapitalAndItsInfoPanel() throws Exception {
		start();
		View legion = activity.findViewById(ViewIds.legionButton);
		legion.performClick();
		assertTrue(Host.stepUntil(() -> activity.getViewConfig() instanceof LegionCapitalView, 10000));
		assertTrue(((ToolItemBase) ToolsBarPanel.getInstance().getItem(2)).getView().isShown());
		assertFalse(((ToolItemBase) ToolsBarPanel.getInstance().getItem(0)).getView().isShown());
		View side = activity.findViewById(ViewIds.capitalInfo);
		assertEquals("Iron Legion|120,45|", Host.texts(side));
		side.performClick();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof CapitalTabs, 10000));
		TabPage tabs = (TabPage) BasePage.getCurrent();
		shows(tabs.getRootLayout(), "Gold|5,000|Stat unit|9,000|Wood|1,200|");
		tabs.selectTab(1);
		shows(tabs.getRootLayout(), "Old Guard| lv.3|");
		shows(tabs.getRootLayout(), "Red Riders| lv.2|");
		tabs.selectTab(3);
		shows(tabs.getRootLayout(), "1-Region type other|40/100|2-Region type other|7/50|");
		BasePage.closeCurrent();
		// Bar items 3 and 2 switch to the suburbs (952) and back to the capital.
		tapBar(3);
		assertTrue(Host.stepUntil(() -> activity.getViewConfig() instanceof LegionSuburbsView, 10000));
		tapBar(2);
		assertTrue(Host.stepUntil(() -> activity.getViewConfig() instanceof LegionCapitalView, 10000));
		legion.performClick();
		assertTrue(activity.getViewConfig() instanceof MilitaryMapView);
		reply("953.txt", "i 0\ni 0\ni 0\ni 1\nS Join a legion first\nS\n");
		legion.performClick();
		assertTrue(Host.stepUntil(() -> panel().equals("Join a legion first|"), 10000));
	}

	/**
	 * The queue bar shows 502's demolition counting down; a tap on the farm opens
	 * its menu, whose items ask 511 and open the building's info, or its next level with its
	 * costs; its upgrade button sends 510 and the farm's upgrade joins the bar; with both queue
	 * places taken a tap on an empty slot shows the full-queue message, whose OK opens the
	 * resource menu with roster 101's rows and the buff 704 holds, where a row's button buys
	 * through 10002 and shows its answer, or the server's refusal; the lumber mill's menu asks
	 * before calling its demolition off (508), which frees its place; the empty slot then lists
	 * the buildings to build (530), one too dear for the city's gold, and building the other (507)
	 * joins the bar.
	 */
	@Test
	public void buildingTapUpgradeAndQueueBar() throws Exception {
		start();
		View queue = activity.findViewById(ViewIds.taskNotice);
		shows(queue, " Lumber mill \u2193 rw5 \u2192 4   00:01:0");
		MilitaryMapView map = (MilitaryMapView) activity.getViewConfig();
		tap(map, 0);
		assertEquals("Actions|Wait|Wait long|", Host.texts(activity.findViewById(ViewIds.action_menu_root)));
		GridView grid = (GridView) activity.findViewById(ViewIds.action_menu_grid);
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof InfoPanel, 10000));
		shows(BasePage.getCurrent().getRootLayout(), "2 workers|00:01:00|");
		BasePage.getCurrent().navigateBack();
		tap(map, 0);
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof DetailPanel, 10000));
		View page = BasePage.getCurrent().getRootLayout();
		shows(page, "Farm level 4|2 workers|00:00:30||1,000|100|100|100|Output 880|");
		Host.tap(page.findViewById(ViewIds.ef));
		shows(queue, " Farm \u2191 rw3 \u2192 4   00:00:2");
		shows(queue, " Lumber mill \u2193 rw5 \u2192 4   00:00:5");
		tap(map, 2);
		assertEquals("lB|", panel());
		ok();
		assertTrue(BasePage.getCurrent() instanceof ResourcePanel);
		ListView list = (ListView) first(BasePage.getCurrent().getRootLayout(), ListView.class);
		assertEquals("Resource name 1|10|Shield|Inactive|Action|", row(list, 1));
		assertTrue(row(list, 2).startsWith("Resource name 2|20|Harvest|Remaining"));
		list.getAdapter().getView(2, null, list).findViewById(ViewIds.rowAction).performClick();
		assertTrue(Host.stepUntil(() -> panel().equals("Operation succeeded|"), 10000));
		ok();
		reply("10002.txt", "State -1\nErrInfo Too little gold\n");
		list.getAdapter().getView(1, null, list).findViewById(ViewIds.rowAction).performClick();
		assertTrue(Host.stepUntil(() -> panel().equals("Too little gold|"), 10000));
		ok();
		BasePage.closeCurrent();
		tap(map, 1);
		assertEquals("Actions|Open|Info|", Host.texts(activity.findViewById(ViewIds.action_menu_root)));
		grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
		assertEquals("Lumber mill fell to level 4 (was 5).|", panel());
		ok();
		// 508 answered: the demolition is called off and its place in the queue is free again.
		assertTrue(Host.stepUntil(() -> !Host.texts(queue).contains("Lumber mill"), 5000));
		tap(map, 2);
		assertTrue(BasePage.getCurrent() instanceof TaskPanel);
		shows(BasePage.getCurrent().getRootLayout(), "Feeds the troops|Granary|Trains soldiers|Barracks|");
		ListView kinds = (ListView) first(BasePage.getCurrent().getRootLayout(), ListView.class);
		// Barracks cost 5,000 gold, the city has 1,500: its build buttons are off.
		kinds.performItemClick(kinds.getAdapter().getView(1, null, kinds), 1, 1);
		assertFalse(BasePage.getCurrent().getRootLayout().findViewById(ViewIds.ef).isEnabled());
		BasePage.getCurrent().navigateBack();
		kinds.performItemClick(kinds.getAdapter().getView(0, null, kinds), 0, 0);
		BasePage.getCurrent().getRootLayout().findViewById(ViewIds.ef).performClick();
		shows(queue, " Granary \u2191 rw0 \u2192 1   00:00:");
	}

	/**
	 * A challenge under way (1138) offers its battle; its detail button asks 1148 and the
	 * battle view shows both sides' names, stage, countdown and unit markers; its city image leads
	 * back to the base map, where the battle's texts no longer show; a battle not open (1148's end
	 * flag 2) shows the code's message instead. The legion capital's watchtower lists the alerts
	 * (1011), and a city under attack opens the city view (1108), without the challenge's texts;
	 * its start button asks 1124's question, whose OK sends 1125 and leaves back to the capital
	 * with its text.
	 */
	@Test
	public void battleAndCityViews() throws Exception {
		start();
		openBattle();
		assertTrue(Host.stepUntil(() -> activity.getViewConfig() instanceof BattleScene, 10000));
		View battle = activity.findViewById(ViewIds.battle_root);
		shows(battle, "Battle left|Near Iron Hill|Stage 1|");
		assertEquals(2, ((ViewGroup) activity.findViewById(ViewIds.battle_left_list)).getChildCount());
		assertEquals(1, ((ViewGroup) activity.findViewById(ViewIds.battle_right_list)).getChildCount());
		// The city image is the battle's way back to the map, where no battle text stays.
		Host.tap(activity.findViewById(ViewIds.battle_city_image));
		assertTrue(Host.stepUntil(() -> activity.getViewConfig() instanceof MilitaryMapView, 10000));
		assertFalse(battle.isShown());
		assertTrue(((ToolItemBase) ToolsBarPanel.getInstance().getItem(0)).getView().isShown());
		String open = new String(Files.readAllBytes(new File("src/test/resources/scenes/1148.txt").toPath()), "UTF-8");
		reply("1148.txt", open.replace("\nb 0\n", "\nb 2\n"));
		openBattle();
		assertTrue(Host.stepUntil(() -> panel().equals("City unavailable|"), 10000));
		assertTrue(activity.getViewConfig() instanceof MilitaryMapView);
		ok();

		Host.tap(activity.findViewById(ViewIds.legionButton));
		assertTrue(Host.stepUntil(() -> activity.getViewConfig() instanceof LegionCapitalView && ((LegionCapitalView) activity.getViewConfig()).ready, 10000));
		// The watchtower (building 4) stands at 680,40, 120 by 90, its left side beside the bar.
		Point tower = BuildingData.getPoint(4);
		Host.touch(((ViewGroup) activity.findViewById(ViewIds.surfaceContainer)).getChildAt(0), tower.x + 20, tower.y + 45);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof CapPanel, 10000));
		TabPage tabs = (TabPage) BasePage.getCurrent();
		Host.tap(tabs.getTabHost().getTabWidget().getChildTabViewAt(1));
		ListView list = (ListView) tabs.getTabHost().getCurrentView();
		assertTrue(row(list, 0).contains("Watch Hill[12,34]"));
		assertTrue(row(list, 1).contains("River Ford[15,30]"));
		Host.tap(list.getChildAt(0).findViewById(ViewIds.unitActionButton));
		assertTrue(Host.stepUntil(() -> activity.getViewConfig() instanceof BattleScreen, 10000));
		assertEquals("1108,8001", NetManager.getInstance().getPacket(1108).describe());
		View city = activity.findViewById(ViewIds.battleRoot);
		shows(city, "Battle my side|Me: Watch Hill|Round 1|");
		assertFalse(battle.isShown());
		Host.tap(activity.findViewById(ViewIds.battleStartButton));
		assertTrue(Host.stepUntil(() -> panel().equals("Retreat from Iron Hill?|"), 10000));
		// The battle asked for and left is the city view's (1108's city, 8001).
		assertEquals("1124,8001", NetManager.getInstance().getPacket(1124).describe());
		ok();
		assertTrue(Host.stepUntil(() -> panel().equals("Your army withdrew|"), 10000));
		assertTrue(activity.getViewConfig() instanceof LegionCapitalView);
		assertFalse(city.isShown());
	}

	/** Opens the challenges (bar item 7) and taps the detail button of the battle under way. */
	private void openBattle() throws Exception {
		Host.tap(((ToolItemBase) ToolsBarPanel.getInstance().getItem(7)).getIconView());
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof TabPanel, 10000));
		ListView list = (ListView) first(BasePage.getCurrent().getRootLayout(), ListView.class);
		assertTrue(row(list, 0).contains("Siege of Iron Hill"));
		assertTrue(row(list, 1).contains("Border raid"));
		assertTrue(Host.stepUntil(() -> list.getChildCount() > 1, 5000));
		Host.tap(list.getChildAt(0).findViewById(ViewIds.entry_detail_button));
	}

	/** Taps building slot i of the map where it shows, as a finger would. */
	private void tap(BaseMapView map, int i) throws Exception {
		Host.stepUntil(() -> false, 500);
		Host.touchSlot(map, i);
		Host.stepUntil(() -> false, 500);
	}

	/** Steps until the texts under view hold text. */
	private static void shows(View view, String text) throws Exception {
		assertTrue(Host.texts(view), Host.stepUntil(() -> Host.texts(view).contains(text), 5000));
	}

	/** Replaces one of the stand-in's reply files from now on. */
	private static void reply(String name, String content) throws Exception {
		Files.write(new File(System.getProperty("gameserver.replies"), name).toPath(), content.getBytes("UTF-8"));
	}

	/** The first view of this type under view, depth first. */
	private static View first(View view, Class<?> type) {
		for (int i = 0; view instanceof ViewGroup && !type.isInstance(view) && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = first(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return type.isInstance(view) ? view : null;
	}

	/** Taps the shared panel's first button (OK). */
	private void ok() throws Exception {
		View button = first(activity.findViewById(ViewIds.panelButtonTable), Button.class);
		assertTrue(Host.stepUntil(() -> button.getWidth() > 0, 5000));
		Host.tap(button);
		Host.stepUntil(() -> false, 500);
	}

	/** The texts of the shared panel (message dialogs). */
	private String panel() {
		return Host.texts(activity.findViewById(ViewIds.panelHeader));
	}

	private static String row(ListView list, int position) {
		return Host.texts(list.getAdapter().getView(position, null, list));
	}
}
