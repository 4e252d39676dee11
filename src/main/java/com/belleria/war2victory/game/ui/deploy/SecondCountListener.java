/*
 * On each change, redraws the panel's second label with the slider value passed through the stored
 * format string.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class SecondCountListener implements ValueListener {

	final CountPanel panel;
	private final String labelFormat;

	SecondCountListener(CountPanel panel, String labelFormat) {
		this.panel = panel;

		this.labelFormat = labelFormat;
	}

	@Override
	public void onValueChanged(long value) {
		panel.secondLabel.setText(String.format(labelFormat, value));
	}

};
