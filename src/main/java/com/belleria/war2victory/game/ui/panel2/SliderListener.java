/*
 * Slider callback that keeps TroopDetailView's selectedCount, its displayed number and the confirm
 * button's enabled state in step with the slider.
 */
package com.belleria.war2victory.game.ui.panel2;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class SliderListener implements ValueListener {
	final TroopDetailView owner;

	SliderListener(TroopDetailView owner) {
		this.owner = owner;
	}

	@Override
	public final void onValueChanged(long value) {
		this.owner.selectedCount = (int) value;
		this.owner.selectCountText.setText(String
				.valueOf(this.owner.selectedCount));
		this.owner.updateConfirmButton();
	}
}
