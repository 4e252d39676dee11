package com.belleria.war2victory.game.ui;

import static com.belleria.war2victory.game.ui.HeroesJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.AdapterView;
import android.widget.SeekBar;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;

import org.junit.Test;

/**
 * The shop (bottom bar item 15; its first tab, recharge, is the payment tests'): the two lists,
 * the goods on sale, a purchase, and goods dearer than the gold held.
 */
public class ShopTest extends TradeJobs {
	@Test
	public void shopListsGoodsBuysOneAndRefusesWhatTheGoldDoesNotCover() throws Exception {
		bar(15);
		assertShows(texts(), "Type three", "Type seven", "Goods", "1,000");
		AdapterView typeThree = list(1);
		assertShows(rows(typeThree), "Iron sword", "100", "Steel shield", "300", "400");
		assertShows(rows(list(3)), "Steel shield");
		click(typeThree.getAdapter().getView(0, null, typeThree));
		assertEquals("GoodsDetail", page().getClass().getSimpleName());
		assertShows(texts(), "Iron sword", "A plain blade");
		((SeekBar) find(ViewIds.sliderSeekBar)).setProgress(2);
		assertShows(texts(), "3", "300");
		click(ViewIds.goods_buy_button);
		// Three of goods 901 go out (708); 700 gold is left, enough for seven more.
		assertEquals("708,901,3,-1,0,,", NetManager.getInstance().getPacket(708).describe());
		assertEquals("[Operation succeeded]", panel().toString());
		assertShows(texts(), "700", "7");
		panelButton(0);
		page().navigateBack();
		step(5);
		AdapterView typeSeven = list(2);
		click(typeSeven.getAdapter().getView(0, null, typeSeven));
		assertShows(texts(), "War horse");
		assertFalse(find(ViewIds.goods_buy_button).isEnabled());
	}
}
