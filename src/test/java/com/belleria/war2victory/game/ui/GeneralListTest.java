package com.belleria.war2victory.game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.belleria.war2victory.ViewIds;

import org.junit.Test;

/**
 * Generals list (building 9): train the affordable general, not the dear one; the military school.
 */
public class GeneralListTest extends HeroesJobs {
	@Test
	public void generalsListTrainsTheAffordableOneAndOpensTheSchool() throws Exception {
		openBuilding(9);
		assertEquals("GeneralListPanel", page().getClass().getSimpleName());
		AdapterView generals = list(0);
		assertShows(rows(generals), "Zhang Fei", "Lu Bu");
		clickRow(generals, 1);
		// Lu Bu costs 5,000 against a stock of 1,000: the train button stays off.
		assertShows(texts(), "5,000");
		assertFalse(find(ViewIds.trainButton).isEnabled());
		page().navigateBack();
		step(5);
		clickRow(generals, 0);
		click(ViewIds.trainButton);
		assertEquals("[Setting saved]", panel().toString());
		panelButton(0);
		tabs(0);
		click(ViewIds.tab_button);
		assertTrue(panel().toString(), panel().get(0).startsWith("kj 50"));
	}
}
