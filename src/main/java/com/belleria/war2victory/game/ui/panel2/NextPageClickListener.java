/*
 * Moves the squad view forward one page. Each click puts the current squadId plus one into a
 * reused OptionMessage and hands it to handler 66.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.View.OnClickListener;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.OptionMessage;

final class NextPageClickListener 
		implements OnClickListener, HandlerSetter {
	
	/// Method section(s)
	NextPageClickListener(MainPanel panel) { // NOPMD
		super();
		this.owner = panel;
	}
	
	@Override
	public void onClick(View view) {
		if (this.option == null) {
			this.option = new OptionMessage();
		}

		// There is no upper bound check here. MainPanel disables this button when squadId equals
		// formation, so for example page 4 of 4 cannot ask for 5.
		this.option.option = this.owner.pageData.squadId + 1;
		this.setHandler(HandlerRegistry.getInstance().getHandler(66));
	}
	
	@Override
	public void setHandler(MessageHandler handler) {
		handler.handle(this.option);
	}
	
	/// Member section(s)
	final MainPanel owner;
	private OptionMessage option;
}
