/*
 * Receives slider value changes for the second amount on ResourcePanel, storing each value in the
 * panel's secondAmount field, which submit later reads, and showing it formatted with commas.
 */
package com.belleria.war2victory.game.ui.quests;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

final class SecondAmountListener implements ValueListener {
	
    final ResourcePanel owner;
    
    SecondAmountListener(ResourcePanel owner)
    {
    	this.owner = owner;
    }

	@Override
	public void onValueChanged(long value) {
		this.owner.secondAmount = value;
		this.owner.secondView.setText(GameUtils.formatNumberWithCommas(this.owner.secondAmount));
	}
}
