/*
 * Receives slider value changes for the fifth amount on ResourcePanel, storing each value in the
 * panel's fifthAmount field, which submit later reads, and showing it formatted with commas.
 */
package com.belleria.war2victory.game.ui.quests;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

final class FifthAmountListener implements ValueListener {
	
    final ResourcePanel owner;
    
    FifthAmountListener(ResourcePanel owner)
    {
    	this.owner = owner;
    }

	@Override
	public final void onValueChanged(long value) {
		this.owner.fifthAmount = value;
		this.owner.fifthView.setText(GameUtils.formatNumberWithCommas(this.owner.fifthAmount));
	}
}
