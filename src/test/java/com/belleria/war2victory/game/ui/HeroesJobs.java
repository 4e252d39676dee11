package com.belleria.war2victory.game.ui;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.belleria.stubs.GameServerStub;
import com.belleria.war2victory.GameActivityBelleria;
import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.actionmenu.ActionMenu;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.StageNode;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * What the heroes, troops, action button and queue popup tests share, one job a test class (the
 * game keeps its state in statics, so each class needs a JVM of its own): the game server stand-in
 * with the login replies and this area's replies (src/test/resources/heroes), the activity, the
 * building menu that opens a page, and reading and tapping what a page or the panel shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi",
		shadows = {HeroesJobs.RealTabHost.class, HeroesJobs.RealTabSpec.class})
public abstract class HeroesJobs {
	/** Robolectric fakes TabHost; these let the real TabHost run, which TabPage builds on. */
	@Implements(TabHost.class)
	public static final class RealTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static final class RealTabSpec {
	}

	private GameServerStub server;

	@Before
	public void start() throws Exception {
		File replies = Files.createTempDirectory("heroes").toFile();
		String[] dirs = {"stubs/server/com/belleria/stubs/gameserver", "src/test/resources/heroes"};
		for (String dir : dirs) {
			for (File f : new File(dir).listFiles()) {
				Files.copy(f.toPath(), new File(replies, f.getName()).toPath(), REPLACE_EXISTING);
			}
		}
		System.setProperty("gameserver.replies", replies.getPath());
		server = new GameServerStub().start();
		GameConfig.serverUrl = server.url();
		Robolectric.buildActivity(GameActivityBelleria.class).setup();
		fetch(206, 401, 513, 715, 1201, 20001);
	}

	@After
	public void stop() {
		server.stop();
	}

	/** Replaces the stand-in's reply for one message id from now on. */
	public static void reply(int id, String lines) throws Exception {
		File file = new File(System.getProperty("gameserver.replies"), id + ".txt");
		Files.write(file.toPath(), lines.getBytes("UTF-8"));
	}

	/** Fails unless every word is among the texts. */
	public static void assertShows(List<String> texts, String... words) {
		for (String word : words) {
			assertTrue(texts.toString(), texts.contains(word));
		}
	}

	public static void step(int ticks) throws Exception {
		for (int i = 0; i < ticks; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
			Host.worker();
		}
	}

	public static void until(BooleanSupplier done) throws Exception {
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			step(1);
		}
	}

	/** Asks the stand-in for these packets and waits for the last one. */
	public static void fetch(int... ids) throws Exception {
		final int last = ids[ids.length - 1];
		final boolean[] done = {false};
		GameActivity activity = GameActivity.activeInstance;
		NetManager.getInstance().send(r -> done[0] |= r.messageType == last, activity, ids);
		until(() -> done[0]);
	}

	/** Picks a building of this kind, as a tap on the map does, and taps "execute" in its menu. */
	public static void openBuilding(int kind) throws Exception {
		ActionMenu.loadStrings();
		new StageNode(0, 0, 0, kind).chooseBubble(0);
		clickRow((GridView) GameActivity.activeInstance.findViewById(ViewIds.action_menu_grid), 0);
		step(10);
	}

	public static BasePage page() {
		return BasePage.getCurrent();
	}

	public static TabPage tabs(int tab) throws Exception {
		TabPage page = (TabPage) BasePage.getCurrent();
		page.selectTab(tab);
		step(2);
		return page;
	}

	/** Touches the label of tab i of the page, as a finger does, and returns what the tab shows. */
	public static View tapTab(int tab) throws Exception {
		TabPage page = (TabPage) BasePage.getCurrent();
		Host.tap(page.getTabHost().getTabWidget().getChildTabViewAt(tab));
		assertEquals(tab, page.getCurrentTabIndex());
		return page.getTabHost().getCurrentView();
	}

	public static AdapterView list(int tab) throws Exception {
		return (AdapterView) tabs(tab).getTabHost().getCurrentView();
	}

	/** The texts the current page shows. */
	public static List<String> texts() {
		return texts(page().getRootLayout());
	}

	/** The texts of the shared panel (message and confirm dialogs). */
	public static List<String> panel() {
		return texts(GameActivity.activeInstance.findViewById(ViewIds.panelHeader));
	}

	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out, true);
		return out;
	}

	/** The texts of every row of a list, shown or not. */
	public static List<String> rows(AdapterView list) {
		List<String> out = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			collect(list.getAdapter().getView(i, null, list), out, false);
		}
		return out;
	}

	private static void collect(View view, List<String> out, boolean shownOnly) {
		boolean visible = shownOnly ? view.isShown() : view.getVisibility() == View.VISIBLE;
		if (view instanceof TextView && visible) {
			out.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), out, shownOnly);
			}
		}
	}

	public static AdapterView firstList(View view) {
		if (view instanceof AdapterView) {
			return (AdapterView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			AdapterView found = firstList(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	public static View find(int id) {
		return page().getRootLayout().findViewById(id);
	}

	public static void click(View view) throws Exception {
		view.performClick();
		step(20);
	}

	public static void click(int id) throws Exception {
		click(find(id));
	}

	public static void clickRow(AdapterView list, int position) throws Exception {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		step(20);
	}

	/** Taps a button of the shared panel, 0 being the first (OK). */
	public static void panelButton(int index) throws Exception {
		List<View> buttons = new ArrayList<View>();
		buttons(GameActivity.activeInstance.findViewById(ViewIds.panelButtonTable), buttons);
		click(buttons.get(index));
	}

	private static void buttons(View view, List<View> out) {
		if (view instanceof Button) {
			out.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				buttons(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}
}
