package com.belleria.war2victory.game.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.io.net.login.LoginStatePacket;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.detail.DetailPacket;
import com.belleria.war2victory.net.detail.ItemRecord;
import com.belleria.war2victory.net.roster.IndexedListPacket;
import com.belleria.war2victory.game.ui.detail2.DetailPanel;
import com.belleria.war2victory.game.ui.detail2.GeneralInfoPage;
import com.belleria.war2victory.game.ui.detail2.RecruitWindow;
import com.belleria.war2victory.game.ui.exchange.AllianceInvitePage;
import com.belleria.war2victory.game.ui.exchange.AllianceLogPage;
import com.belleria.war2victory.game.ui.exchange.AllianceMemberPage;
import com.belleria.war2victory.game.ui.exchange.AllianceSearchPage;
import com.belleria.war2victory.game.ui.allocation.CampaignPanel;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.task.CityDetailView;
import com.belleria.war2victory.game.ui.task.MoveConfirmDialog;
import com.belleria.war2victory.game.ui.task.TaskPanel;
import com.belleria.war2victory.game.ui.panel3.ItemListPanel;
import com.belleria.war2victory.game.ui.panel3.TargetDetailPage;
import com.belleria.war2victory.game.ui.panel3.TaskTabPage;
import com.belleria.war2victory.game.ui.selection.SelectDialog;
import com.belleria.war2victory.game.ui.selection.SelectListDialog;
import com.belleria.war2victory.game.ui.pager.PagerPage;
import com.belleria.war2victory.game.ui.panel.ItemButton;
import com.belleria.war2victory.game.ui.panel.PanelManager;

import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The jobs of the bottom bar's rank, mail, alliance, task and intelligence items, each opened as
 * a player opens it, against the game server stand-in.
 */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = { Host.Surface.class, HeroesJobs.RealTabHost.class, HeroesJobs.RealTabSpec.class })
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RanksMailTasksJobsTest {
	private GameActivity activity;

	@Before
	public void standIns() throws Exception {
		Host.standIns();
	}

	@After
	public void close() {
		Host.close();
	}

	@Test
	public void mailListsReadsDeletesAndSends() throws Exception {
		// slot 0 holds two mails; slots 1 and 2 are empty
		replies("2001.txt", "b 0\ni 1\ni 1\ni 2\nL 11\nS Hello\nS Alice\nL 0\nb 0\ni 0\nL 12\nS Report\nS Bob\nL 0\nb 1\ni 0\n"
				+ "---\nb 1\ni 1\ni 1\ni 0\n---\nb 2\ni 1\ni 1\ni 0\n",
				"2002.txt", "b 0\nS tag\nS Hello\nL 0\nS Meet at dawn\nS Alice\n");
		start();
		bar(8);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof RecruitWindow, 20000));
		shows("Hello|", "Alice|");

		// reading: a tap on the first mail asks 2002 and shows its text
		Host.tap(list().getChildAt(0));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof DetailPanel, 20000));
		shows("Meet at dawn");
		BasePage.getCurrent().navigateBack();

		// deleting with nothing selected says so; with all selected it asks 2003 and reloads
		Host.tap(shown(ViewIds.qf));
		Host.tap(shown(ViewIds.pP));
		assertTrue(Host.stepUntil(() -> PanelManager.isShown(), 5000));
		shows(activity.getString(StringIds2.rB));
		panelButton(0);
		Host.tap(shown(ViewIds.qs));
		Host.tap(shown(ViewIds.pP));
		shows(activity.getString(StringIds2.rA, 2));
		BasePage box = BasePage.getCurrent();
		panelButton(0);
		// the reload opens a new box
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof RecruitWindow && BasePage.getCurrent() != box
				&& !activity.isOverlayShown(), 20000));

		// sending: the compose tab's three fields go out as 2004, and the box reopens on success
		((RecruitWindow) BasePage.getCurrent()).selectTab(3);
		((EditText) shown(ViewIds.qw)).setText("Bob");
		((EditText) shown(ViewIds.qx)).setText("Supplies");
		((EditText) shown(ViewIds.qy)).setText("Send more food");
		// a finger touches the Send button where the laid out tab shows it
		assertTrue(Host.stepUntil(() -> !activity.getWindow().getDecorView().isLayoutRequested(), 5000));
		Host.tap(shown(ViewIds.qt));
		assertTrue(Host.stepUntil(() -> PanelManager.isShown()
				&& shownTexts().contains(activity.getString(StringIds2.createSuccess)), 20000));
	}

	@Test
	public void rankListsPageAndOpenAPlayersProfile() throws Exception {
		// 2101: a page of two players (page 1 of 2); 2102: the profile of the one tapped
		String player = "L 501\ni 1\ni 9\nS Zed\nS Wolves\nb 1\nL 0\nb 0\ni 12000\n"
				+ "L 502\ni 2\ni 8\nS Yan\nS Bears\nb 2\nL 0\nb 0\ni 11000\n";
		replies("2101.txt", "L 0\ni 1\ni 2\ni 2\n" + player, "2116.txt", "b 2\ni 0\ni 0\ni 0\n",
				"2102.txt", "i 1\nS Zed\nS Wolves\nb 0\ni 9\nL 12000\nb 0\ni 1\nb 1\nb 1\ni 30\ni 40\nL 501\nS Hold the river\nb 0\nS veteran\n");
		start();
		bar(11);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof PagerPage, 20000));
		shows("Zed|", "Yan|", " /2");

		// the next page asks 2101 again
		Host.tap(shown(ViewIds.nextPageButton));
		assertTrue(Host.stepUntil(() -> !activity.isOverlayShown(), 20000));

		// a tapped player opens the profile 2102 answers
		Host.tap(list().getChildAt(0));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof GeneralInfoPage, 20000));
		shows("Hold the river", "Wolves");
		BasePage.getCurrent().navigateBack();

		// a name the rank lists do not hold is said so (2116 finds none)
		((PagerPage) BasePage.getCurrent()).selectTab(3);
		// a finger touches the search button where the laid out tab shows it
		assertTrue(Host.stepUntil(() -> !activity.getWindow().getDecorView().isLayoutRequested(), 5000));
		Host.tap(shown(ViewIds.searchNameButton));
		((EditText) shown(ViewIds.textInput)).setText("Nobody");
		panelButton(0);
		shows(activity.getString(StringIds2.noResultsText));
	}

	@Test
	public void allianceInviteMembersLogsAndExchange() throws Exception {
		replies("723.txt", "S ABC123\n",
				// 724: the member list, two members
				"724.txt", "i 3\ni 1\nS No members\ni 2\nL 71\nS Ann\nS Captain\nL 72\nS Ben\nS Scout\n",
				// 725: the log of the member, two entries, the first one open to exchange
				"725.txt", "i 1\ni 2\nS Wolves\ni 0\ni 2\ni 81\ni 1\ni 1\nS Gold crate\ni 0\ni 0\nS  pcs\ni 5\n"
						+ "i 82\ni 1\ni 0\nS Iron crate\ni 0\ni 0\nS  pcs\ni 3\n",
				"726.txt", "S Crate claimed\n");
		start();
		// an account not bound yet cannot use it
		bar(16);
		assertTrue(Host.stepUntil(() -> PanelManager.isShown()
				&& shownTexts().contains(activity.getString(StringIds2.battleUnavailable)), 5000));
		panelButton(0);
		((LoginStatePacket) NetManager.getInstance().getPacket(20007)).state = 1;

		bar(16);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof AllianceInvitePage, 20000));
		shows("ABC123");
		click(ViewIds.lH);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof AllianceMemberPage, 20000));
		shows("Ann|", "Scout|");
		Host.tap(shown(ViewIds.lJ));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof AllianceLogPage, 20000));
		shows("Gold crate|", "3 pcs|");
		click(ViewIds.exchangeButton);
		assertTrue(Host.stepUntil(() -> PanelManager.isShown() && shownTexts().contains("Crate claimed"), 20000));
	}

	@Test
	public void applyingToAnAllianceByName() throws Exception {
		// a player of grade 1 gets the floating button
		replies("206.txt", "L 0\nS\ni 0\ni 0\ni 0\ni 0\nS\nL 5\ni 1\n",
				"728.txt", "S Wolves take new members\n", "727.txt", "S Application sent\n");
		start();
		click(ViewIds.floatingButton);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof AllianceSearchPage, 20000));
		// no name: the page says so
		click(ViewIds.lI);
		shows(activity.getString(StringIds2.rq));
		panelButton(0);
		((EditText) shown(ViewIds.nU)).setText("Wolves");
		click(ViewIds.lI);
		shows("Wolves take new members");
		panelButton(0);
		shows("Application sent");
		assertTrue(Host.stepUntil(() -> !(BasePage.getCurrent() instanceof AllianceSearchPage), 5000));
	}

	@Test
	public void cityEventsListAndConfirmAnEvent() throws Exception {
		// two ranks (1607), and the events of each (the login's 1601 asks both pages at once)
		String lists = "1607.txt", ranks = "i 2\ni 1\nS Front\ni 2\nS Rear\n";
		String events = "b 1\ni 2\ni 31\nS Lord Ash\nS Raid\nb 0\ni 32\nS Lord Birch\nS Siege\nb 0\nS\n---\nb 2\ni 1\ni 33\nS Lord Cole\nS Scout\nb 0\nS\n";
		// 1603: the event's requirements, one of them not met
		replies(lists, ranks, "1601.txt", events,
				"1603.txt", "i 31\nS Take the <b>bridge</b>\nS Bridge\ni 2\nS Ten tanks\nb 1\ni 1\nS A bridge\nb 0\ni 2\ni 1\nS Ash\nb 0\n");
		start();
		bar(5);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof SelectListDialog, 20000));
		shows("Front|", "Rear|", "Lord Ash|", "Lord Birch|");
		ListView list = list();
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof SelectDialog, 20000));
		// an unmet requirement is said so, and the event cannot be confirmed yet
		shows("Take the bridge", "A bridge|" + activity.getString(StringIds2.jU));
		assertFalse(shown(ViewIds.sw).isEnabled());
		BasePage.getCurrent().navigateBack();

		// with every requirement met, confirming sends 1604 and the list comes back
		replies(lists, ranks, "1601.txt", events,
				"1603.txt", "i 31\nS Take the bridge\nS Bridge\ni 1\nS Ten tanks\nb 1\ni 1\ni 0\nb 0\n");
		list = list();
		list.performItemClick(list.getChildAt(0), 0, 0);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof SelectDialog && shown(ViewIds.sw).isEnabled(), 20000));
		click(ViewIds.sw);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof SelectListDialog && !activity.isOverlayShown(), 20000));
	}

	@Test
	public void tasksRefreshTheEventsOfEachFlaggedRank() throws Exception {
		// 10007 flags the events of both ranks (kinds 1 and 2); the login asks each rank's page
		String ranks = "i 2\ni 1\nS Front\ni 2\nS Rear\n", flags = "i 1\ni 10\ni 2\nb 1\ni 1\nb 2\ni 1\n";
		replies("1607.txt", ranks, "10007.txt", flags, "1601,1.txt", "b 1\ni 1\ni 31\nS Lord Ash\nS Raid\nb 0\nS\n",
				"1601,2.txt", "b 2\ni 1\ni 33\nS Lord Cole\nS Scout\nb 0\nS\n");
		start();
		Host.closeNotice();
		// the full refresh of the main view (every 30 ticks) asks 10007
		assertTrue(Host.stepUntil(() -> ((IndexedListPacket) NetManager.getInstance().getPacket(10007)).size == 2, 60000));
		// the Tasks item asks both pages again, one 1601 for each flagged kind
		replies("1607.txt", ranks, "10007.txt", flags, "1601,1.txt", "b 1\ni 2\ni 34\nS Lord Dale\nS Raid\nb 0\ni 35\nS Lord Fay\nS Siege\nb 0\nS\n",
				"1601,2.txt", "b 2\ni 2\ni 36\nS Lord Eve\nS Scout\nb 0\ni 37\nS Lord Gil\nS Siege\nb 0\nS\n");
		Host.tap(((ViewGroup) activity.findViewById(ViewIds.toolsBarItems)).getChildAt(5));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof SelectListDialog && !activity.isOverlayShown(), 20000));
		shows("Lord Dale|", "Lord Fay|");
		Host.tap(((SelectListDialog) BasePage.getCurrent()).getTabHost().getTabWidget().getChildTabViewAt(1));
		shows("Lord Eve|", "Lord Gil|");
	}

	@Test
	public void intelligenceListsTasksAndOpensOne() throws Exception {
		// 1002 asks its three lists at once: building tasks (two), troop tasks (one), tech (one)
		String building = "b 0\nL 41\nb 1\nb 0\nS Depot\ni 3\ni 4\nb 1\ni 12\ni 34\nL 0\nL 60000\nL 0\nb 0\n"
				+ "b 0\nL 42\nb 2\nb 2\nS Mill\ni 5\ni 6\nb -1\ni 56\ni 78\nL 0\nL 0\nL 0\nb 0\n";
		replies("1002.txt", "b 0\ni 0\ni 0\ni 2\n" + building
				+ "---\nb 1\ni 0\ni 0\ni 1\nL 43\nb 0\nb 1\nb 1\nS march\nS Column\ni 7\ni 8\nb 2\ni 90\ni 91\nL 0\nL 30000\nL 0\n"
				+ "---\nb 2\ni 1\ni 1\ni 1\nL 44\nb 1\ni 2\nS Radar\nS Lab\ni 9\ni 10\nS Base\ni 5\ni 6\nL 0\nS\ni 0\n",
				"1103.txt", "S Enemy\nS Camp\nS Depot raid\ni 3\nb 0\nb 0\nb 0\nb 0\nb 0\n");
		start();
		bar(6);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof TaskTabPage, 20000));
		// the task that waits (rank 2) comes first
		shows("[56,78]");
		list().setSelection(1);
		shows("[12,34]");
		list().setSelection(0);
		// a building task opens its detail (1103, then the lists again)
		click(ViewIds.unitActionButton);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof TargetDetailPage, 20000));
		shows("Depot raid");
		// confirming it sends 1117 with the lists
		click(ViewIds.sendButton);
		shows(activity.getString(StringIds2.taskConfirmed));
		panelButton(0);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof TaskTabPage, 5000));
		// the troop and tech tabs list theirs
		((TaskTabPage) BasePage.getCurrent()).selectTab(1);
		shows("[90,91]");
		((TaskTabPage) BasePage.getCurrent()).selectTab(2);
		shows("Lab[9,10]");
		// a tech's report asks 10004; one the server refuses says why
		HeroesJobs.reply(10004, "State -1\nErrInfo No report yet\n");
		click(ViewIds.unitActionButton);
		shows("No report yet");
	}

	@Test
	public void intelligenceItemListOpensATaskAndComesBack() throws Exception {
		// 1002's building tasks: two that wait (rank -10), which the trade button's list shows
		String waiting = "b 0\nL 51\nb 1\nb -10\nS Depot\ni 3\ni 4\nb -1\ni 12\ni 34\nL 0\nL 0\nL 0\nb 0\n"
				+ "b 0\nL 52\nb 2\nb -10\nS Mill\ni 5\ni 6\nb -1\ni 56\ni 78\nL 0\nL 0\nL 0\nb 0\n";
		replies("1002.txt", "b 0\ni 0\ni 0\ni 2\n" + waiting
				+ "---\nb 1\ni 0\ni 0\ni 1\nL 43\nb 0\nb 1\nb 1\nS march\nS Column\ni 7\ni 8\nb 2\ni 90\ni 91\nL 0\nL 30000\nL 0\n"
				+ "---\nb 2\ni 1\ni 1\ni 1\nL 44\nb 1\ni 2\nS Radar\nS Lab\ni 9\ni 10\nS Base\ni 5\ni 6\nL 0\nS\ni 0\n",
				"1103.txt", "S Enemy\nS Camp\nS Mill raid\ni 3\nb 0\nb 0\nb 0\nb 0\nb 0\n");
		start();
		bar(6);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof TaskTabPage, 20000));
		Host.tap(shown(ViewIds.tradeButton));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof ItemListPanel, 5000));
		shows("[12,34]", "[56,78]");
		// a row's report opens its task over the list, and going back shows the list again
		Host.tap(list().getChildAt(1).findViewById(ViewIds.unitActionButton));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof TargetDetailPage, 20000));
		shows("Mill raid");
		Host.tap(shown(ViewIds.confirmButton));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof ItemListPanel, 5000));
		shows("[12,34]", "[56,78]");
	}

	@Test
	public void cityDetailMovesAndOpensItsTask() throws Exception {
		// 1207: two cities the campaign can attack; 307: its detail (a level 0 stronghold at [12,34]
		// whose one action is code 5); 1208: the task there, with one entry
		replies("1207.txt", "b 2\nb 0\ni 7\ni 12\ni 34\nb 1\nb 0\nL 0\nS Hill\nb 0\ni 8\ni 20\ni 40\nb 1\nb 0\nL 0\nS Lake\n",
				"307.txt", "b 0\ni 12\ni 34\nb 0\nb 0\nS Guild\nS\nL 0\nS\nb 0\nb 0\nb 1\nb 5\nb 1\nb 0\ni 0\n",
				"522.txt", "State -2\nErrInfo Too far to move\n",
				"1208.txt", "b 0\ni 12\ni 34\ni 7\nb 1\nb 0\nb 0\nb 0\nL 7\ni 1\nL 0\nS Guard the convoy\nS Escort\ni 1\ni 3\nb 0\n");
		start();
		// the campaign panel, as the menu of a building of kind 1 opens it; its attack tab lists 1207
		HeroesJobs.openBuilding(1);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof CampaignPanel, 20000));
		((CampaignPanel) BasePage.getCurrent()).selectTab(1);
		shows("Hill|", "Lake|");
		Host.tap(shown(ViewIds.rowActionButton));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof CityDetailView, 20000));
		shows("[12,34]");

		// moving there asks to confirm, then sends 522; a move the server refuses says why
		click(ViewIds.cityDetailRecruit);
		assertTrue(Host.stepUntil(() -> PanelManager.getCurrent() instanceof MoveConfirmDialog, 5000));
		panelButton(0);
		shows("Too far to move");
		panelButton(0);
		HeroesJobs.reply(522, "i 12\ni 34\n");
		click(ViewIds.cityDetailRecruit);
		assertTrue(Host.stepUntil(() -> PanelManager.getCurrent() instanceof MoveConfirmDialog, 5000));
		panelButton(0);
		shows(activity.getString(StringIds2.moveDoneMessage));
		panelButton(0);

		// its task (code 5) opens the task detail 1208 answers
		click(ViewIds.cityDetailBuild);
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof TaskPanel, 20000));
		shows("Escort|", "Guard the convoy|");
		// starting it sends 1210 and the timer runs
		click(ViewIds.btnTaskRequest);
		shows(activity.getString(StringIds2.requestStarted));
		assertTrue(shown(ViewIds.btnTaskEnd).isShown());
		// going back to the city takes the page off the timer and its time stays; the task opened
		// again while it runs (status 2) counts again
		GameTimer timer = GameTimer.getInstance();
		int observers = timer.countObservers();
		ItemRecord task = ((DetailPacket) NetManager.getInstance().getPacket(1208)).detail;
		Host.tap(((ItemButton) PanelManager.getCurrent().items.get(0)).getButton());
		Host.tap(shown(ViewIds.confirmButton));
		assertTrue(Host.stepUntil(() -> timer.countObservers() < observers, 3000));
		long time = task.expireTime;
		assertFalse(Host.stepUntil(() -> task.expireTime != time, 2500));
		HeroesJobs.reply(1208, "b 0\ni 12\ni 34\ni 7\nb 1\nb 0\nb 2\nb 0\nL 7\ni 1\nL 0\nS Guard the convoy\nS Escort\ni 1\ni 3\nb 0\n");
		Host.tap(shown(ViewIds.cityDetailBuild));
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof TaskPanel, 20000));
		assertTrue(Host.stepUntil(() -> ((DetailPacket) NetManager.getInstance().getPacket(1208)).detail.expireTime > 0, 3000));
	}

	/** The stand-in's replies, with a player past the guide (experience 5) in the own city unless 206 is given. */
	private static void replies(String... files) throws Exception {
		String[] all = java.util.Arrays.copyOf(files, files.length + 2);
		all[files.length] = "206.txt";
		all[files.length + 1] = Host.pastGuide();
		for (int i = 0; i < files.length; i += 2) {
			if (files[i].equals("206.txt")) {
				all = files;
			}
		}
		Host.replies(all);
	}

	private void start() throws Exception {
		activity = (GameActivity) Host.launch(true).get();
		assertTrue(Host.stepUntil(() -> GameActivity.ready, 40000));
	}

	/** Taps item i of the bottom bar. */
	private void bar(int i) {
		((ViewGroup) activity.findViewById(ViewIds.toolsBarItems)).getChildAt(i).performClick();
	}

	/** Taps button i of the panel that shows. */
	private static void panelButton(int i) {
		((ItemButton) PanelManager.getCurrent().items.get(i)).getButton().performClick();
	}

	/** The first list that shows. */
	private ListView list() {
		return (ListView) shown(activity.getWindow().getDecorView(), v -> v instanceof ListView);
	}

	private void click(int id) {
		shown(id).performClick();
	}

	/** The first view with this id that shows. */
	private View shown(int id) {
		View view = shown(activity.getWindow().getDecorView(), v -> v.getId() == id);
		assertNotNull("no view " + activity.getResources().getResourceName(id) + " shows", view);
		return view;
	}

	private static View shown(View view, Predicate<View> which) {
		if (which.test(view) && view.isShown()) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = shown(((ViewGroup) view).getChildAt(i), which);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Asserts that the screen comes to show each of these texts. */
	private void shows(String... texts) throws InterruptedException {
		Host.stepUntil(() -> java.util.Arrays.stream(texts).allMatch(shownTexts()::contains), 5000);
		for (String text : texts) {
			assertTrue("no " + text + " in " + shownTexts(), shownTexts().contains(text));
		}
	}

	/** The texts of the views that show, in order. */
	private String shownTexts() {
		StringBuilder texts = new StringBuilder();
		shown(activity.getWindow().getDecorView(), v -> {
			if (v instanceof TextView && v.isShown()) {
				texts.append(((TextView) v).getText()).append('|');
			}
			return false;
		});
		return texts.toString();
	}
}
