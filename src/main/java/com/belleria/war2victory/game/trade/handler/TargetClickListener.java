/*
 * Turns a tap on a row of the type 1 list panel that ListHandler builds into a ReinforcePacket,
 * and passes it through TargetCallback to the handler the registry holds under 73.
 */
package com.belleria.war2victory.game.trade.handler;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.city2.CityDataMessage;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.ReinforcePacket;
import com.belleria.war2victory.game.ui.pager.RecordListPanel;

final class TargetClickListener implements AdapterView.OnItemClickListener {
	private final CityDataMessage response;
	private final RecordListPanel dialog;

	TargetClickListener(CityDataMessage response, RecordListPanel dialog) {
		this.response = response;
		this.dialog = dialog;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		ReinforcePacket message = new ReinforcePacket();
		// The position indexes unitsD, so the rows must follow the order of unitsD; that
		// MapEntry's posY becomes the count, and the panel travels along as army.
		message.count = ((MapEntry) response.unitsD.get(position)).posY;
		message.army = dialog;
		new TargetCallback(message).setHandler(HandlerRegistry.getInstance()
				.getHandler(73));
	}
}
