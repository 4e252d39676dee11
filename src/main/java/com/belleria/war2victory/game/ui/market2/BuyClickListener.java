/*
 * Turns a buy click on a GoodsDetail page into a CityMessage order holding the record's troopCount
 * and the chosen quantity, narrowed from long to int.
 */
package com.belleria.war2victory.game.ui.market2;

import android.view.View;

import com.belleria.war2victory.game.notice.NoticeEntry;
import com.belleria.war2victory.game.protocol.message.CityMessage;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

/**
 * 点击处理
 * 
 */
final class BuyClickListener implements View.OnClickListener {
	final GoodsDetail owner;

	BuyClickListener(GoodsDetail owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		NoticeEntry notice = new NoticeEntry(
			owner.goods.troopCount,
			(int) owner.quantity,
			"");

		owner.order = new CityMessage();
		owner.order.entry = notice;
		owner.order.page = owner;
		owner.order.troop = owner.goods;
		// The order fields must be set first, because GoodsDetail.setHandler passes owner.order
		// straight to the handler.
		owner.setHandler(HandlerRegistry.getInstance().getHandler(12));
	}
}
