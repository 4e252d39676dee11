/*
 * Moves points between the second slider and the panel's shared remaining pool, then redraws the
 * second label and the remaining label through the shared text buffer.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class SecondResourceListener implements ValueListener {

	final ResourcePanel panel;

	SecondResourceListener(ResourcePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onValueChanged(long value) {
		int change = (int) (value - panel.secondValue);

		// Example: value 3, remaining 0: any rise snaps the slider back to 3, while a drop to 1
		// makes remaining 2.
		if (change > panel.remaining) {
			panel.secondStepper
					.setValue(panel.secondValue + panel.remaining);
		} else {
			panel.remaining -= change;

			panel.secondValue = (int) value;

			panel.textBuffer.delete(0, panel.textBuffer.length());
			panel.textBuffer.append(value);
			panel.secondLabel.setText(panel.textBuffer);

			panel.textBuffer.delete(0, panel.textBuffer.length());
			panel.textBuffer.append(panel.remaining);
			panel.remainingLabel.setText(panel.textBuffer);
		}
	}

}
