/*
 * Sends a jump to the page number typed into the panel's input field. Each click reads the owner's
 * input field and checks the number against the current page and the page count. It fills a reused
 * OptionMessage with that number and passes it to handler 66. The click always clears the field.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.View.OnClickListener;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.OptionMessage;
import com.belleria.war2victory.util.GameUtils;

final class ApplyPageClickListener 
		implements OnClickListener, HandlerSetter {
	
	/// Method section(s)
	ApplyPageClickListener(MainPanel panel) { // NOPMD
		super();
		this.owner = panel;
	}
	
	@Override
	public void onClick(View view) {
		int entryId = GameUtils.parseIntSafe(
				this.owner.inputField.getText().toString());

		// A number is sent only if it is not the current page and lies in 1..formation. Anything
		// else is dropped without notice. For example, with squadId 3 and formation 5, typing 3 or
		// 6 sends nothing, while typing 4 sends option 4.
		if (entryId != this.owner.pageData.squadId) {
			if ((entryId > 0) 
					&& (entryId <= this.owner.pageData.formation)) {
				if (this.option == null) {
					this.option = new OptionMessage();
				}

				this.option.option = entryId;
				this.setHandler(HandlerRegistry.getInstance().
					getHandler(66));
			}
		}

		this.owner.inputField.setText("");
	}
	
	@Override
	public void setHandler(MessageHandler handler) {
		handler.handle(this.option);
	}
	
	/// Member section(s)
	final MainPanel owner;
	private OptionMessage option;
}
