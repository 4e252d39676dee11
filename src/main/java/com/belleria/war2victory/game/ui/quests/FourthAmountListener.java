/*
 * Receives slider value changes for the fourth amount on ResourcePanel, storing each value in the
 * panel's fourthAmount field, which submit later reads, and showing it formatted with commas.
 */
package com.belleria.war2victory.game.ui.quests;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

final class FourthAmountListener implements ValueListener {
	
    final ResourcePanel owner;
    
    FourthAmountListener(ResourcePanel owner)
    {
    	this.owner = owner;
    }

	@Override
	public final void onValueChanged(long value) {
		this.owner.fourthAmount = value;
		this.owner.fourthView.setText(GameUtils.formatNumberWithCommas(this.owner.fourthAmount));
	}
}
