/*
 * Requests the next page of the item list. Each click reads the current ItemList from slot 915,
 * puts total plus one into a reused CountMessage, and passes it to handler 74.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.View.OnClickListener;

import com.belleria.war2victory.game.protocol.message.CountMessage;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ItemList;

final class SecondaryNextClickListener 
		implements OnClickListener, HandlerSetter {
	/// Method section(s)
	SecondaryNextClickListener(SecondaryPanel panel) { // NOPMD
		super();
		
		this.owner = panel;
	}
	
	@Override
	public void onClick(View view) {
		ItemList items = (ItemList)NetManager.getInstance().getData(915);
		
		if (this.countMessage == null) {
			this.countMessage = new CountMessage();
		}
		
		// The list is fetched again on every click instead of being cached. This keeps the next
		// value in step with the latest record, so a total of 2 sends 3.
		this.countMessage.count = items.total + 1;
		this.setHandler(HandlerRegistry.getInstance().getHandler(74));
	}
	
	@Override
	public void setHandler(MessageHandler handler) {
		handler.handle(this.countMessage);
	}
	
	/// Member section(s)
	final SecondaryPanel owner;
	
	private CountMessage countMessage;
}
