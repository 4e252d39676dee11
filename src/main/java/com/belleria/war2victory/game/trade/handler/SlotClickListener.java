/*
 * Turns a tap on a row of the type 0 list panel into a MailMessage that carries the tapped troop's
 * id and name. It passes the message through SlotCallback to the handler the registry holds under
 * 73.
 */
package com.belleria.war2victory.game.trade.handler;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.city2.CityDataMessage;
import com.belleria.war2victory.city2.TroopEntry;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.MailMessage;
import com.belleria.war2victory.game.ui.pager.RecordListPanel;

final class SlotClickListener implements AdapterView.OnItemClickListener {
	private final RecordListPanel dialog;
	private final CityDataMessage response;

	SlotClickListener(RecordListPanel dialog, CityDataMessage response) {
		this.dialog = dialog;
		this.response = response;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		MailMessage message = new MailMessage();
		message.page = dialog;
		// The position indexes response.items, so the rows must follow that list's order; the same
		// entry is read twice, once for troopId and once for name.
		message.mailId = ((TroopEntry) response.items.get(position)).troopId;
		message.subject = ((TroopEntry) response.items.get(position)).name;
		message.flag = 3;
		new SlotCallback(message).setHandler(HandlerRegistry.getInstance()
				.getHandler(73));
	}
}
