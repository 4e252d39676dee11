/*
 * On each change, redraws the panel's first label with the slider value passed through the stored
 * format string.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class FirstCountListener implements ValueListener {

	final CountPanel panel;
	private final String labelFormat;

	FirstCountListener(CountPanel panel, String labelFormat) {
		this.panel = panel;

		this.labelFormat = labelFormat;
	}

	@Override
	public void onValueChanged(long value) {
		panel.firstLabel.setText(String.format(labelFormat, value));
	}

}
