package com.belleria.war2victory.game.ui;

import static com.belleria.war2victory.game.ui.HeroesJobs.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.AdapterView;
import android.widget.SeekBar;

import com.belleria.war2victory.Host;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;


import org.junit.Test;

/**
 * The shop (bottom bar item 15; its first tab, recharge, is the payment tests'): the two lists,
 * the timed offers, their icons, and one bought, the goods on sale and their icons, a purchase,
 * and goods dearer than the gold held.
 */
public class ShopTest extends TradeJobs {
	@Test
	public void shopListsGoodsBuysOneAndRefusesWhatTheGoldDoesNotCover() throws Exception {
		bar(15);
		assertShows(texts(), "Type three", "Type seven", "Goods", "1,000");
		// The timed offers (730), one offer (731) bought (732).
		AdapterView timed = list(1);
		assertShows(rows(timed), "Night raid kit", "250", "Siege ladder", "600");
		// a row reused for the ladder keeps its icon when the kit's comes late
		Host.lateIconKeepsTheRowsItem(timed, ViewIds.marketItemIcon, "/image/cimelia/cm_%d.png", 2, 7101, 7201);
		click(timed.getAdapter().getView(0, null, timed));
		assertEquals("TradePanel", page().getClass().getSimpleName());
		assertShows(texts(), "Night raid kit", "Strikes at dusk", "5");
		click(ViewIds.trade_buy_button);
		assertEquals("732,1,71,1", NetManager.getInstance().getPacket(732).describe());
		assertEquals("[Operation succeeded]", panel().toString());
		panelButton(0);
		page().navigateBack();
		step(5);
		AdapterView typeThree = list(2);
		assertShows(rows(typeThree), "Iron sword", "100", "Steel shield", "300", "400");
		// a goods row reused for the shield keeps its icon when the sword's comes late
		Host.lateIconKeepsTheRowsItem(typeThree, ViewIds.goodsItemIcon, "/image/cimelia/cm_%d.png", 2, 9011, 9021);
		assertShows(rows(list(4)), "Steel shield");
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
		AdapterView typeSeven = list(3);
		click(typeSeven.getAdapter().getView(0, null, typeSeven));
		assertShows(texts(), "War horse");
		assertFalse(find(ViewIds.goods_buy_button).isEnabled());
	}
}
