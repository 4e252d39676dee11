/*
 * Moves points between the fourth slider and the panel's shared remaining pool, then redraws the
 * fourth label and the remaining label through the shared text buffer.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class FourthResourceListener implements ValueListener {

	final ResourcePanel panel;

	FourthResourceListener(ResourcePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onValueChanged(long value) {
		int change = (int) (value - panel.fourthValue);

		// Example: value 0, remaining 8, drag to 12 snaps the slider to 8; a drag to exactly 8 is
		// accepted and leaves remaining at 0.
		if (change > panel.remaining) {
			panel.fourthStepper
					.setValue(panel.fourthValue + panel.remaining);
		} else {
			panel.remaining -= change;

			panel.fourthValue = (int) value;

			panel.textBuffer.delete(0, panel.textBuffer.length());
			panel.textBuffer.append(value);
			panel.fourthLabel.setText(panel.textBuffer);

			panel.textBuffer.delete(0, panel.textBuffer.length());
			panel.textBuffer.append(panel.remaining);
			panel.remainingLabel.setText(panel.textBuffer);
		}
	}

}
