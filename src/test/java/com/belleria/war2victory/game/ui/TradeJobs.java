package com.belleria.war2victory.game.ui;

import static java.nio.file.StandardCopyOption.REPLACE_EXISTING;

import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.nio.file.Files;

import org.junit.Before;

/**
 * What the trade, exchange, shop and treasure tests share: HeroesJobs' start with this area's
 * replies (src/test/resources/trade) laid over it.
 */
public abstract class TradeJobs extends HeroesJobs {
	@Before
	public void tradeReplies() throws Exception {
		File replies = new File(System.getProperty("gameserver.replies"));
		for (File f : new File("src/test/resources/trade").listFiles()) {
			Files.copy(f.toPath(), new File(replies, f.getName()).toPath(), REPLACE_EXISTING);
		}
	}

	/** The view of the current page that shows this text. */
	static View labelled(String text) {
		ArrayList<View> found = new ArrayList<View>();
		page().getRootLayout().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}
}
