/*
 * Turns a record click into a NoticeMessage, with the record's power as time and its guild as
 * text. It stores the message as the adapter's selection and passes it, through the adapter's
 * setHandler, to the handler registered under 87.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.NoticeMessage;
import com.belleria.war2victory.net.message.AllianceEntry;

final class RecordClickListener implements View.OnClickListener
{
	final RecordAdapter adapter;
	private final int index;

	RecordClickListener(RecordAdapter adapter, int index)
	{
		this.adapter = adapter;
		this.index = index;
	}

	@Override
	public final void onClick(View view)
	{
		// selected must be filled before setHandler runs, because setHandler passes this field,
		// not a parameter, to the handler.
		this.adapter.selected = new NoticeMessage();
		this.adapter.selected.time = 
			((AllianceEntry)this.adapter.panel.data.records.get(
				this.index)).power;
		
		this.adapter.selected.text = 
			((AllianceEntry)this.adapter.panel.data.records.get(
				this.index)).guild;

		HandlerRegistry handlerRegistry = HandlerRegistry.getInstance();
		MessageHandler handler = 
			handlerRegistry.getHandler(87);
		
		this.adapter.setHandler(handler);
	}
}
