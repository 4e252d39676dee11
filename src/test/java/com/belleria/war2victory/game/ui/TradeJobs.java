package com.belleria.war2victory.game.ui;

import static com.belleria.war2victory.game.ui.HeroesJobs.click;
import static com.belleria.war2victory.game.ui.HeroesJobs.page;

import android.view.View;
import android.view.ViewGroup;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * What the trade, exchange, shop and treasure tests share: the start through Host to the main view
 * with this area's replies (src/test/resources/trade), HeroesJobs' real TabHost, and the bottom bar.
 * The tests read and tap pages with HeroesJobs' helpers.
 */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi",
		shadows = {Host.Surface.class, HeroesJobs.RealTabHost.class, HeroesJobs.RealTabSpec.class})
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class TradeJobs {
	@Before
	public void start() throws Exception {
		Host.standIns();
		Host.start("src/test/resources/trade");
	}

	/** Starts as a player past the new-player guide, whose layer would cover or take the page's taps. */
	static void startPastTheGuide() throws Exception {
		Host.standIns();
		String own = new String(Files.readAllBytes(Paths.get("src/test/resources/trade/206.txt")), "UTF-8");
		Host.start("src/test/resources/trade", "206.txt", own.replace("S\nL 0\n", "S\nL 5\n"));
		Host.closeNotice();
	}

	@After
	public void close() {
		Host.close();
	}

	/** Taps item i of the bottom bar, 0 being the first. */
	static void bar(int i) throws Exception {
		ViewGroup items = (ViewGroup) GameActivity.activeInstance.findViewById(ViewIds.toolsBarItems);
		click(items.getChildAt(i).findViewById(ViewIds.toolItemIcon));
	}

	/** The view of the current page that shows this text. */
	static View labelled(String text) {
		ArrayList<View> found = new ArrayList<View>();
		page().getRootLayout().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}
}
