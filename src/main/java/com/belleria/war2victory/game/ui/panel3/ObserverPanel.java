/*
 * Base for tab panels that own a UnitDataMessage and hand it to any MessageHandler through
 * setHandler, which is final so every subclass passes this same field.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;

import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.page.TabPanel;

public abstract class ObserverPanel extends TabPanel implements HandlerSetter {
	protected UnitDataMessage state = new UnitDataMessage();

	public ObserverPanel(Context context, int aTitleRes) {
		super(context, aTitleRes);
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		handler.handle(state);
	}
}
