/*
 * Sends a target request for the action tab when its button is clicked. Each click builds a new
 * TargetMessage from the panel's listener and its current state, then hands it to the handler
 * registered under 80.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.TargetMessage;

final class ActionRequestClickListener implements View.OnClickListener, HandlerSetter
{
    final ActionTabPanel owner;
	private TargetMessage message;

	ActionRequestClickListener(final ActionTabPanel actionTabPanel)
	{
		owner = actionTabPanel;
	}

    @Override
    public final void setHandler(final MessageHandler messageHandler)
	{
		messageHandler.handle(message);
	}

    @Override
    public final void onClick(final View v)
	{
		// A new message is built on every click, so the listener and state are read at click time
		// and any earlier message is dropped.
		message = new TargetMessage();
		message.page = owner.getListener();
		message.targetId = owner.state;
		// setHandler forwards the message field, so that field has to be filled before this call.
		setHandler(HandlerRegistry.getInstance().getHandler(80));
	}
}
