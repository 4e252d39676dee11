/*
 * Turns a tap on a row of the type 7 list panel that ListHandler builds into a ReinforcePacket,
 * and passes it through GoodsCallback to the handler the registry holds under 73.
 */
package com.belleria.war2victory.game.trade.handler;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.city2.CityDataMessage;
import com.belleria.war2victory.city2.ResourceEntry;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.ReinforcePacket;
import com.belleria.war2victory.game.ui.pager.RecordListPanel;

final class GoodsClickListener implements AdapterView.OnItemClickListener {
	private final RecordListPanel dialog;
	private final CityDataMessage response;

	GoodsClickListener(CityDataMessage response, RecordListPanel dialog) {
		this.response = response;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		ReinforcePacket message = new ReinforcePacket();
		// The position indexes unitsC, so the rows must follow the order of unitsC; the
		// ResourceEntry amount becomes the count, and the panel itself travels along as army.
		message.count = ((ResourceEntry) response.unitsC
				.get(position)).amount;
		message.army = dialog;
		new GoodsCallback(message).setHandler(HandlerRegistry.getInstance()
				.getHandler(73));
	}
}
