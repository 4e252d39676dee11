/*
 * Moves points between the fifth slider and the panel's shared remaining pool. A drop returns
 * points to the pool, and a rise larger than the pool is refused.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class FifthResourceListener implements ValueListener {

	final ResourcePanel panel;

	FifthResourceListener(ResourcePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onValueChanged(long value) {
		int change = (int) (value - panel.fifthValue);

		// Example: value 10, remaining 5, drag to 20: the change of 10 exceeds 5, so the slider is
		// set to 15 and no field changes here.
		if (change > panel.remaining) {
			panel.fifthStepper
					.setValue(panel.fifthValue + panel.remaining);
		} else {
			panel.remaining -= change;

			panel.fifthValue = (int) value;

			panel.textBuffer.delete(0, panel.textBuffer.length());
			panel.textBuffer.append(value);
			panel.fifthLabel.setText(panel.textBuffer);

			panel.textBuffer.delete(0, panel.textBuffer.length());
			panel.textBuffer.append(panel.remaining);
			panel.remainingLabel.setText(panel.textBuffer);
		}
	}

}
