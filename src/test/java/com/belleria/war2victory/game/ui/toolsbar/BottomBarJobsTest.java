/*
 * Robolectric tests for the game's bottom tools bar and the shared UI pieces its pages use. Before
 * each test, start() launches the activity with canned server replies and closes the opening
 * notice, so every test begins on the main view; close() shuts the host down afterwards. The tests
 * reach the bar through its views or through ToolsBarPanel's singleton, and then check the pages
 * and panels that open, waiting by stepping the host wherever the work is asynchronous.
 */
package com.belleria.war2victory.game.ui.toolsbar;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.feedback.FeedbackView;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.webhelp.DetailDialog;
import com.belleria.war2victory.game.ui.webhelp.HelpDialog;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.util.DialogUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bottom bar and the UI pieces its pages rest on: help, feedback, the two-button panel, the slider. */
@RunWith(Host.Runner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi", shadows = Host.Surface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BottomBarJobsTest {
	private GameActivity activity;

	@Before
	public void start() throws Exception {
		Host.standIns();
		// Replies are given as file-name and text pairs; the 2006 reply carries the "Tell us" text
		// that the feedback test expects on its page.
		activity = Host.start(null, "206.txt", Host.pastGuide(), "2006.txt", "S Tell us\ni 2\nS Bug\nS Idea\n", "2008.txt", "i 0\n");
		Host.closeNotice();
	}

	@After
	public void close() {
		Host.close();
	}

	/**
	 * Reads the header of the panel now shown, which the feedback and two-button tests use to tell
	 * which message is up.
	 */
	private String panelText() {
		return Host.texts(activity.findViewById(ViewIds.panelHeader));
	}

	@Test
	public void theBarShowsItsItemsInOrderScrollsAndHelpOpensTheHelpPage() throws Exception {
		ViewGroup items = (ViewGroup) activity.findViewById(ViewIds.toolsBarItems);
		// The expected titles in bar order, 17 entries; both the child count and each position's
		// title must match, so adding or moving a bar item means changing this array too.
		int[] titles = { StringIds2.toolsBarMilitary, StringIds2.toolsBarResZone, StringIds2.toolsBarLegionCapital,
				StringIds2.toolsBarLegionSuburbs, StringIds2.toolsBarMap, StringIds2.toolsBarTask,
				StringIds2.toolsBarIntelligence, StringIds2.toolsBarChallenge, StringIds2.toolsBarMail,
				StringIds2.toolsBarShortcut, StringIds2.toolsBarArmyGroup, StringIds2.toolsBarRank,
				StringIds2.toolsBarAccount, StringIds2.toolsBarHelp, StringIds2.toolsBarFeedback,
				StringIds2.toolsBarAutoToggle, StringIds2.toolsBarBattle };
		assertEquals(titles.length, items.getChildCount());
		for (int i = 0; i < titles.length; i++) {
			View item = items.getChildAt(i);
			assertEquals(activity.getString(titles[i]), ((TextView) item.findViewById(ViewIds.toolItemTitle)).getText().toString());
			assertNotNull(((ImageView) item.findViewById(ViewIds.toolItemIcon)).getDrawable());
		}
		// Scrolling to index 16, the last item, must move the scroll view down, which holds only
		// while the items are taller than the bar at this test's 800x480 qualifiers.
		ToolsBarPanel.getInstance().scrollToItem(16);
		assertTrue(((ScrollView) activity.findViewById(ViewIds.toolsBarScroll)).getScrollY() > 0);

		// Index 13 is the help item in the titles order above.
		Host.tap(items.getChildAt(13).findViewById(ViewIds.toolItemIcon));
		assertTrue(BasePage.getCurrent() instanceof HelpDialog);
		assertEquals("http://help.example/android",
				shadowOf((android.webkit.WebView) activity.findViewById(ViewIds.webView)).getLastLoadedUrl());
		activity.findViewById(ViewIds.helpButton).performClick();
		assertTrue(BasePage.getCurrent() instanceof DetailDialog);
	}

	@Test
	public void feedbackAsksForTextThenSendsIt() throws Exception {
		// Index 14 is the feedback item; its page comes up asynchronously, so the test steps for
		// up to 20 seconds.
		ToolsBarPanel.getInstance().getItem(14).onAction();
		assertTrue(Host.stepUntil(() -> BasePage.getCurrent() instanceof FeedbackView, 20000));
		assertTrue(Host.texts(activity.getWindow().getDecorView()).contains("Tell us"));
		// The first press, with no text typed, shows the qR message; once that panel is closed and
		// text is entered, the second press sends it and the cN message appears.
		activity.findViewById(ViewIds.le).performClick();
		assertTrue(panelText().contains(activity.getString(StringIds2.qR)));
		activity.findViewById(ViewIds.panelItemButton).performClick();
		((EditText) activity.findViewById(ViewIds.li)).setText("The map is slow");
		activity.findViewById(ViewIds.le).performClick();
		assertTrue(Host.stepUntil(() -> panelText().contains(activity.getString(StringIds2.cN)), 20000));
	}

	@Test
	public void theTwoButtonPanelConfirmsOrCancels() throws Exception {
		// A one-element array lets the lambda count confirmations; the button at row child 1 +
		// button is pressed once each round, and the count must end at 1.
		int[] confirmed = new int[1];
		for (int button = 0; button < 2; button++) {
			DialogUtils.showClickableDialog("Leave?", v -> confirmed[0]++);
			assertTrue(panelText().contains("Leave?"));
			ViewGroup table = (ViewGroup) activity.findViewById(ViewIds.panelButtonTable);
			ViewGroup row = (ViewGroup) table.getChildAt(0);
			((ViewGroup) row.getChildAt(1 + button)).getChildAt(0).performClick();
			// Either button hides the button table.
			assertEquals(View.GONE, table.getVisibility());
		}
		assertEquals(1, confirmed[0]);
	}

	@Test
	public void theSliderTakesATypedNumberClampedToItsRange() throws Exception {
		// Range 10 to 50: typing 30 keeps 30, while typing 70 is clamped to 50, and the dialog
		// closes both times.
		RangeSlider slider = new RangeSlider(activity, null, 10, 50);
		String[] typed = { "30", "70" };
		int[] value = { 30, 50 };
		for (int i = 0; i < typed.length; i++) {
			slider.findViewById(ViewIds.sliderEditButton).performClick();
			Dialog dialog = Host.dialog();
			((EditText) dialog.findViewById(ViewIds.dialogText)).setText(typed[i]);
			dialog.findViewById(ViewIds.btnOk).performClick();
			assertFalse(dialog.isShowing());
			assertEquals(value[i], slider.getValue());
		}
	}
}
