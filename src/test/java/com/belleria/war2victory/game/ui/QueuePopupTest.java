/*
 * Drives the queue popup of building kind 8 through the shared HeroesJobs helpers. It opens the
 * popup from the building menu, checks that the shown texts change over time, and cancels the
 * first running entry through the confirm panel. It then opens entries from tab 1: the
 * unaffordable one's action button is off, and the affordable one leads to a TabPanel whose first
 * row reopens the popup.
 */
package com.belleria.war2victory.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;

import org.junit.Test;

/**
 * Queue popup (building 8): running and waiting entries counting down, cancel, and the entries
 * to queue.
 */
public class QueuePopupTest extends HeroesJobs {
	@Test
	public void queuePopupCountsDownCancelsAndQueuesWhatIsAffordable() throws Exception {
		openBuilding(8);
		assertEquals("PopupDialog", page().getClass().getSimpleName());
		assertShows(texts(), "Infantry drill(Level2)", "Cavalry drill(Level1)");
		// The times left count down each second.
		String before = texts().toString();
		// Each tick idles the main looper 100 ms, so 20 ticks let 2 seconds pass, enough for a
		// countdown to change.
		step(20);
		assertFalse(before.equals(texts().toString()));
		AdapterView running = (AdapterView) find(ViewIds.queue_active_section)
				.findViewById(ViewIds.section_list);
		View row = running.getAdapter().getView(0, null, running);
		click(row.findViewById(ViewIds.queue_item_cancel));
		assertEquals("[Cancel Infantry drill (level 2)?]", panel().toString());
		panelButton(0);
		// list(1) selects tab 1 and steps 2 ticks before reading that tab's view as a list.
		AdapterView entries = list(1);
		clickRow(entries, 1);
		// Cavalry needs 999,999 wood: its button is off.
		assertFalse(find(ViewIds.detail_action_button).isEnabled());
		page().navigateBack();
		step(5);
		clickRow(entries, 2);
		// Host.tap does not step the looper as click does, hence the step(20) that follows.
		Host.tap(find(ViewIds.detail_action_button));
		step(20);
		assertEquals("TabPanel", page().getClass().getSimpleName());
		clickRow(firstList(page().getRootLayout()), 0);
		assertEquals("PopupDialog", page().getClass().getSimpleName());
	}
}
