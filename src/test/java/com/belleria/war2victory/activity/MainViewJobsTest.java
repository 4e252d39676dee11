/*
 * Drives GameActivity from launch to its main view against the replies Host serves, then checks
 * the jobs that run there: refreshing after a return from the background, a lost connection,
 * repeated message dialogs, the daily update notice, the tool bar, the legion button and map
 * touches, city event animations, and the primary and floating buttons. Tests that need their own
 * server answers call Host.replies before start(), which launches and waits for
 * GameActivity.ready. Host.standIns() runs before each test and Host.close() after it.
 */
package com.belleria.war2victory.activity;

import android.view.ViewGroup;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.notice.UpdateDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.GameConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start's jobs on the main view: the bar, resume, lost connection, notices, buttons. */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = { Host.Surface.class, Host.Dialogs.class })
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainViewJobsTest {
	// Kept so a test can pause, stop and restart the same activity after start() has brought it
	// up.
	private ActivityController<?> controller;
	private GameActivity activity;

	@Before
	public void standIns() throws Exception {
		Host.standIns();
	}

	@After
	public void close() {
		Host.close();
	}

	private void start() throws Exception {
		// The true argument starts with the network up; the no-network start test launches with
		// false and gets the network dialog instead.
		controller = Host.launch(true);
		activity = (GameActivity) controller.get();
		// stepUntil returns false when the 40 s run out, so a login that never finishes fails the
		// assert instead of hanging the test.
		assertTrue(Host.stepUntil(() -> GameActivity.ready, 40000));
	}

	@Test
	public void comingBackFromTheBackgroundRefreshesUnderTheMask() throws Exception {
		start();
		// Pausing and stopping, then restarting through resume, is the round trip through the
		// background whose resume must put up the overlay.
		controller.pause().stop();
		controller.restart().start().resume();
		assertTrue(activity.isOverlayShown());
		// The overlay has to be up right after resume and gone within 20 s, once the refresh under
		// it has finished.
		assertTrue(Host.stepUntil(() -> !activity.isOverlayShown(), 20000));
	}

	@Test
	public void aConnectionLostInTheGameIsSaidOnResume() throws Exception {
		start();
		controller.pause().stop();
		// The server URL is changed while the activity is stopped, so only the requests made on
		// resume hit the path that has no reply.
		GameConfig.serverUrl = Host.files.url() + "/none";
		controller.restart().start().resume();
		// Both must hold at once: a panel is shown and the window's texts contain the
		// connectionError string.
		assertTrue(Host.stepUntil(() -> PanelManager.isShown() && Host.texts(activity.getWindow().getDecorView())
				.contains(activity.getString(com.belleria.war2victory.StringIds.connectionError)), 20000));
	}

	/** A second message after the first was closed shows in the same dialog 5, with its own text. */
	@Test
	public void eachMessageInDialog5ShowsItsOwnText() throws Exception {
		start();
		// The first message is closed with Back before the second is shown, so the second must
		// show its own text rather than the first one's.
		com.belleria.war2victory.game.ui.panel.DialogHelper.showMessage("Wrong password");
		Host.waitDialog("Wrong password").onBackPressed();
		com.belleria.war2victory.game.ui.panel.DialogHelper.showMessage("No network");
		Host.waitDialog("No network");
	}

	@Test
	public void theDailyUpdateNoticeFollowsLogin() throws Exception {
		// a player past the guide (experience 5), and a notice of kind 1 from 20101
		Host.replies("206.txt", "L 0\nS\ni 0\ni 0\ni 0\ni 0\nS\nL 5\n", "20101.txt", "b 1\nb 0\nS News\nS Version {CURRENT_VERSION} is out\nS\nS\n",
				"1901.txt", "S <p>Welcome back</p>\n");
		// The 206 reply puts the player past the guide, and the 20101 reply gives a notice of kind
		// 1, which is what brings the update dialog up after login.
		start();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof UpdateDialog, 20000));
		// Only the text after the {CURRENT_VERSION} placeholder is checked, since the placeholder
		// is filled in before display.
		assertTrue(Host.texts(BasePage.getCurrent().getRootLayout()).contains(" is out"));
		// closing it remembers the day and shows the server's notice (1901)
		BasePage.getCurrent().getBackButton().performClick();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof com.belleria.war2victory.game.ui.notice.NoticeDialog, 20000));
		// Closing the notice stores today's day of month under key "10" of the "setting"
		// preferences; -1 is the value when nothing was stored.
		assertEquals(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH), activity.getSharedPreferences("setting", 0).getInt("10", -1));
		// The 1901 notice body is handed to the web view through loadDataWithBaseURL, so the last
		// such call's data must carry its text.
		assertTrue(shadowOf((android.webkit.WebView) activity.findViewById(ViewIds.webView)).getLastLoadDataWithBaseURL().data.contains("Welcome back"));
	}

	/**
	 * A login whose 206 names the player's own city (31, as 501 lists it) keeps 502's buildings:
	 * the one going up is in the task bar, and touches reach the legion button (the capital and
	 * back) and the idle one, whose menu opens.
	 */
	@Test
	public void loginReachesTheMainViewWhoseLegionButtonAndBuildingsTakeTouches() throws Exception {
		// The 502 reply describes two buildings, a Farm and a Lumber mill; per the test's doc, the
		// one going up must show in the task bar.
		Host.replies("206.txt", Host.pastGuide(), "502.txt", "b 2\nL 9001\ni 2\nS Farm\ni 3\ni 0\ni 0\nL 0\nL 0\n"
				+ "L 9002\ni 3\nS Lumber mill\ni 2\ni 1\ni 1\nL 600000\nL 0\n");
		start();
		// closeNotice gets the login notice out of the way so the taps below reach the main view.
		Host.closeNotice();
		// The tool bar is filled with 17 item views once the main view is up.
		assertEquals(17, ((ViewGroup) activity.findViewById(ViewIds.toolsBarItems)).getChildCount());
		assertTrue(activity.getViewConfig() instanceof com.belleria.war2victory.game.map.MilitaryMapView);
		// The task notice is filled after the main view shows, hence the 5 s wait for the
		// building's name.
		assertTrue(Host.stepUntil(() -> Host.texts(activity.findViewById(ViewIds.taskNotice)).contains("Lumber mill"), 5000));
		// The legion button goes from the map to the capital view, and a second tap brings the map
		// back.
		Host.tap(activity.findViewById(ViewIds.legionButton));
		assertTrue(Host.stepUntil(() -> activity.getViewConfig() instanceof com.belleria.war2victory.game.legion.LegionCapitalView, 20000));
		Host.tap(activity.findViewById(ViewIds.legionButton));
		assertTrue(Host.stepUntil(() -> activity.getViewConfig() instanceof com.belleria.war2victory.game.map.MilitaryMapView, 20000));
		// Touching slot 0 on the map opens the idle building's action menu.
		Host.touchSlot((com.belleria.war2victory.game.map.MilitaryMapView) activity.getViewConfig(), 0);
		// Host.texts puts a | after each text, so the menu's title and both entries join to this
		// string.
		assertEquals("Actions|Wait|Wait long|", Host.texts(activity.findViewById(ViewIds.action_menu_root)));
	}

	/** City events at login (1608) show their animation over the map; its touch asks the first (1603) and shows it. */
	@Test
	public void cityEventsShowTheirAnimationWhoseTouchOpensTheFirst() throws Exception {
		// The 1608 reply lists two city events, 31 and 32, and the 1603 reply gives the details of
		// event 31.
		Host.replies("206.txt", Host.pastGuide(), "1608.txt", "b 4\ni 2\ni 31\nS Lord Ash\nS Raid\nb 0\ni 32\nS Lord Birch\nS Siege\nb 0\nS Events\n",
				"1603.txt", "i 31\nS Take the bridge\nS Bridge\ni 1\nS Ten tanks\nb 1\ni 1\ni 0\nb 0\n");
		start();
		Host.closeNotice();
		android.view.View animation = activity.findViewById(ViewIds.mS);
		// The event animation view mS must become shown within 5 s of the main view.
		assertTrue(Host.stepUntil(animation::isShown, 5000));
		Host.tap(animation);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof com.belleria.war2victory.game.ui.selection.SelectDialog, 20000));
		// The last 1603 packet sent carries 31, the first listed event, which shows the touch
		// asked for the first event and not the second.
		assertEquals("1603,31,", com.belleria.war2victory.net.NetManager.getInstance().getPacket(1603).describe());
		assertTrue(Host.texts(BasePage.getCurrent().getRootLayout()).contains("Take the bridge"));
	}

	// Depth-first search for the first ListView under view, or null. The loop only runs for a
	// ViewGroup that is not itself a ListView, so a ListView returns itself; otherwise children
	// are searched in order. Example: a LinearLayout holding a TextView and then a FrameLayout
	// that wraps a ListView returns that ListView from the second child.
	private static android.widget.ListView list(android.view.View view) {
		for (int i = 0; view instanceof ViewGroup && !(view instanceof android.widget.ListView) && i < ((ViewGroup) view).getChildCount(); i++) {
			android.widget.ListView found = list(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		// Reached after no child gave a ListView, or for a leaf view, which yields null unless the
		// view itself is a ListView.
		return view instanceof android.widget.ListView ? (android.widget.ListView) view : null;
	}

	@Test
	public void thePrimaryButtonOpensTheResourcePanelAndTheFloatingOneTheAllianceSearch() throws Exception {
		// grade 1 in 206 shows the floating button; 20001 holds roster 101 with two resource slots
		Host.replies("206.txt", "L 0\nS\ni 0\ni 0\ni 0\ni 0\nS\nL 5\ni 1\n",
				"20001.txt", "i 1\ni 101\ni 2\ni 1\ni 3\nS Farm\ni 2\ni 4\nS Mine\n");
		// The grade 1 at the end of 206 makes the floating button visible, and 20001 carries
		// roster 101 with a Farm slot and a Mine slot.
		start();
		Host.closeNotice();
		Host.tap(activity.findViewById(ViewIds.primaryButton));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof com.belleria.war2victory.game.ui.resource.ResourcePanel, 20000));
		android.widget.ListView rows = list(BasePage.getCurrent().getRootLayout());
		// The two resource slots are the list's last two rows, so count - 2 is Farm and count - 1
		// is Mine; each row is built straight from the adapter with no view to reuse.
		assertTrue(Host.texts(rows.getAdapter().getView(rows.getCount() - 2, null, rows)).contains("Farm"));
		assertTrue(Host.texts(rows.getAdapter().getView(rows.getCount() - 1, null, rows)).contains("Mine"));
		// Back steps the page back, here out of it
		activity.onBackPressed();
		assertTrue(Host.stepUntil(() -> !BasePage.isShowing(), 5000));
		// Visible only because of the grade in the 206 reply; the button is then tapped to open
		// the alliance search page.
		assertEquals(android.view.View.VISIBLE, activity.floatingButton.getVisibility());
		Host.tap(activity.floatingButton);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof com.belleria.war2victory.game.ui.exchange.AllianceSearchPage, 20000));
	}
}
