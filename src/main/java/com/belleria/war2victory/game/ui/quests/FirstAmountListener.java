/*
 * Receives slider value changes for the first amount on ResourcePanel, storing each value in the
 * panel's firstAmount field, which submit later reads, and showing it formatted with commas.
 */
package com.belleria.war2victory.game.ui.quests;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

final class FirstAmountListener implements ValueListener {
	
    final ResourcePanel owner;
    
    FirstAmountListener(ResourcePanel owner)
    {
    	this.owner = owner;
    }

	@Override
	public final void onValueChanged(long value) {
		this.owner.firstAmount = value;
		this.owner.firstView.setText(GameUtils.formatNumberWithCommas(this.owner.firstAmount));
	}
}
