/*
 * Moves points between the third slider and the panel's shared remaining pool, then redraws the
 * third label and the remaining label through the shared text buffer.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class ThirdResourceListener implements ValueListener {

	final ResourcePanel panel;

	ThirdResourceListener(ResourcePanel panel) {
		this.panel = panel;
	}

	@Override
	public void onValueChanged(long value) {
		int change = (int) (value - panel.thirdValue);

		// Example: value 5, remaining 2, drag to 9 snaps the slider to 7; a drag to 6 is accepted
		// and leaves remaining at 1.
		if (change > panel.remaining) {
			panel.thirdStepper
					.setValue(panel.thirdValue + panel.remaining);
		} else {
			panel.remaining -= change;

			panel.thirdValue = (int) value;

			panel.textBuffer.delete(0, panel.textBuffer.length());
			panel.textBuffer.append(value);
			panel.thirdLabel.setText(panel.textBuffer);

			panel.textBuffer.delete(0, panel.textBuffer.length());
			panel.textBuffer.append(panel.remaining);
			panel.remainingLabel.setText(panel.textBuffer);
		}
	}

}
