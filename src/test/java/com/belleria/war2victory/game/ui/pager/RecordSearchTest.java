package com.belleria.war2victory.game.ui.pager;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.HeroesJobs;
import com.belleria.war2victory.game.ui.toolsbar.RankToolItem;

import org.junit.Test;

/**
 * The rank page's search (2116): the records it finds open in a list whose rows are the ones the
 * reply's type names.
 */
public class RecordSearchTest extends HeroesJobs {
	@Test
	public void aFoundSearchListsItsRecords() throws Exception {
		reply(2101, "L 0\ni 1\ni 1\ni 1\nL 501\ni 1\ni 9\nS Zed\nS Wolves\nb 1\nL 0\nb 0\ni 12000\n");
		// type 1, two map entries: posY, posX, count, label, tag, ownerId, time, flag, param
		reply(2116, "b 1\ni 1\ni 0\ni 2\n"
				+ "i 5\ni 40\ni 7\nS Oakford\nS Wolves\ni 501\nL 3600\nb 0\ni 0\n"
				+ "i 6\ni 41\ni 9\nS Elmwick\nS Bears\ni 502\nL 7200\nb 0\ni 0\n");
		// the bar's rank item, as a tap on it acts
		new RankToolItem(GameActivity.activeInstance).onAction();
		until(() -> page() instanceof PagerPage);
		// the first tab's note button asks for a name
		Host.tap(find(ViewIds.noteButton));
		((EditText) GameActivity.activeInstance.findViewById(ViewIds.textInput)).setText("Oak");
		panelButton(0);
		until(() -> page() instanceof RecordListPanel);
		assertEquals("RecordListPanel", page().getClass().getSimpleName());
		assertShows(rows(firstList(page().getRootLayout())), "40", "Oakford", "Wolves", "41", "Elmwick", "Bears");
	}
}
