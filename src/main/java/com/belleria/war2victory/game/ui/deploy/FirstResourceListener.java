/*
 * Moves points between the first slider and the panel's shared remaining pool, then redraws the
 * value label and the remaining label through the shared text buffer.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class FirstResourceListener implements ValueListener {

	final ResourcePanel panel;

	FirstResourceListener(ResourcePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onValueChanged(long value) {
		int change = (int) (value - panel.firstValue);

		// Example: value 10, remaining 5, drag to 20 snaps the slider to 15; a drop to 4 gives a
		// change of -6, so remaining grows to 11.
		if (change > panel.remaining) {
			panel.firstStepper
					.setValue(panel.firstValue + panel.remaining);
		} else {
			panel.remaining -= change;

			panel.firstValue = (int) value;

			panel.textBuffer.delete(0, panel.textBuffer.length());
			panel.textBuffer.append(value);
			panel.firstLabel.setText(panel.textBuffer);

			panel.textBuffer.delete(0, panel.textBuffer.length());
			panel.textBuffer.append(panel.remaining);
			panel.remainingLabel.setText(panel.textBuffer);
		}
	}

}
