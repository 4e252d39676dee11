/*
 * On click, stores a new StatusMessage on the owning StatusPage with status 1 and value 0.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.StatusMessage;

// Click listener for a summary panel button.
final class ActivateListener implements View.OnClickListener {
	final StatusPage owner;

	ActivateListener(final StatusPage panel) {
		owner = panel;
	}

	@Override
	public final void onClick(final View v) {
		owner.message = new StatusMessage();
		owner.message.status = 1;
		owner.message.value = 0;

		// The message must be set before setHandler so that handler 38 receives the filled
		// message.
		owner.setHandler(HandlerRegistry.getInstance().getHandler(
				38));
	}
}
