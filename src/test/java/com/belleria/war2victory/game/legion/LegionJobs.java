package com.belleria.war2victory.game.legion;

import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.game.ui.toolsbar.ToolItemBase;
import com.belleria.war2victory.game.ui.toolsbar.ToolsBarPanel;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the legion tests share: the start with this area's replies (src/test/resources/legion)
 * up to the main view, the legion enter button, and taps on the legion maps.
 */
final class LegionJobs {
	/** Starts the program with the legion replies, these replacing them (name, content...). */
	static GameActivity start(String... extra) throws Exception {
		Host.standIns();
		List<String> files = new ArrayList<String>();
		for (File f : new File("src/test/resources/legion").listFiles()) {
			files.add(f.getName());
			files.add(new String(Files.readAllBytes(f.toPath()), "UTF-8"));
		}
		files.addAll(Arrays.asList(extra));
		Host.replies(files.toArray(new String[0]));
		Host.launch(true);
		if (!Host.stepUntil(() -> GameActivity.ready, 60000)) {
			throw new AssertionError("no main view");
		}
		return GameActivity.activeInstance;
	}

	/** Taps the legion enter button and waits for the legion capital. */
	static LegionCapitalView enterCapital() throws Exception {
		GameActivity activity = GameActivity.activeInstance;
		activity.findViewById(ViewIds.legionButton).performClick();
		Host.stepUntil(() -> activity.getViewConfig() instanceof LegionCapitalView && ((LegionCapitalView) activity.getViewConfig()).ready, 20000);
		Host.stepUntil(() -> false, 500);
		return (LegionCapitalView) activity.getViewConfig();
	}

	/** Taps the screen at x, y as a finger does (down, then up on the same spot). */
	static void tap(int x, int y) throws Exception {
		View view = ((android.view.ViewGroup) GameActivity.activeInstance.findViewById(ViewIds.surfaceContainer)).getChildAt(0);
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		Host.stepUntil(() -> false, 1500);
	}

	/** Taps the middle of a legion capital building. */
	static void tapBuilding(int index) throws Exception {
		Point p = BuildingData.getPoint(index);
		tap(p.x + 20, p.y + 40);
	}

	/** Taps a camp of the legion capital. */
	static void tapCamp(int place) throws Exception {
		Point p = LegionEnergyLayout.getPoint(place);
		tap(p.x + 3, p.y + 3);
	}

	/** Taps a slot building of the legion suburbs (low right, where no other overlaps it). */
	static void tapSlot(int index) throws Exception {
		Point p = LegionBuildingLayout.getPosition(index);
		tap(p.x + 100, p.y + 60);
	}

	/** Taps item index of the bottom bar. */
	static void barItem(int index) throws Exception {
		((ToolItemBase) ToolsBarPanel.getInstance().getItem(index)).getView().performClick();
		Host.stepUntil(() -> false, 3000);
	}

	static BasePage page() {
		return BasePage.getCurrent();
	}

	/** The texts the current page shows. */
	static String texts() {
		return Host.texts(page().getRootLayout());
	}

	/** The texts of the shared panel (message and confirm dialogs). */
	static String panel() {
		return Host.texts(GameActivity.activeInstance.findViewById(ViewIds.panelHeader));
	}

	/** Picks a tab of the current page and returns the texts it shows. */
	static String tab(int index) throws Exception {
		TabPage page = (TabPage) page();
		page.selectTab(index);
		Host.stepUntil(() -> false, 300);
		return Host.texts(page.getTabHost().getCurrentView());
	}

	/** The list the current tab shows. */
	static AdapterView list() {
		return HeroesJobs.firstList(((TabPage) page()).getTabHost().getCurrentView());
	}

	/** Taps the first view under root that shows this text. */
	static void click(View root, String text) throws Exception {
		found(root, text).performClick();
		Host.stepUntil(() -> false, 1500);
	}

	private static View found(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = found(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Row position of a list, as the list builds it. */
	static View row(AdapterView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	static void click(int id) throws Exception {
		page().getRootLayout().findViewById(id).performClick();
		Host.stepUntil(() -> false, 1500);
	}
}
