/*
 * Carries one text value set by setText() and rendered by describe() after type 20012; replies are
 * ignored.
 */
package com.belleria.war2victory.protocol.config;

import com.belleria.war2victory.data.PropertyTable;
import com.belleria.war2victory.net.NetRequest;

public final class TextMessage extends NetRequest {
	private String text;

	public TextMessage() {
		messageType = 20012;
	}

	@Override
	public final String describe() {
		// A text that was never set prints as "null", giving "20012,null".
		return messageType + "," + this.text;
	}

	public final void setText(String text) {
		this.text = text;
	}

	@Override
	public final void parseResponse(PropertyTable props, int sequenceNo) {

	}
}
