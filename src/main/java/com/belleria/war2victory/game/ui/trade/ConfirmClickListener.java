/*
 * Handles confirm on a BatchDialog. It shows the game overlay, builds a new ConfigMessage from the
 * dialog's mode, its three sliders and its toggle, and then passes the handler registered under 44
 * to the dialog's setHandler.
 */
package com.belleria.war2victory.game.ui.trade;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.ConfigMessage;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class ConfirmClickListener implements View.OnClickListener
{
	final BatchDialog panel;

	ConfirmClickListener(BatchDialog panel)
	{
		this.panel = panel;
	}

	@Override
	public final void onClick(View view)
	{
		GameActivity.activeInstance.showOverlay();

		this.panel.panelData = new ConfigMessage();
		this.panel.panelData.mode = ((byte)this.panel.mode);
		this.panel.panelData.param1 = this.panel.sliders[0].getValue();
		// Total is the amount scaled by the percentage slider, at least 1
		this.panel.panelData.param2 = (this.panel.sliders[0].getValue() * this.panel.sliders[1].getValue() / 100);
		// Integer division can round a small total down to 0, which is then raised to 1. For
		// example, amount 3 at 20 gives 60 / 100 = 0, so 1 is sent.
		if (this.panel.panelData.param2 <= 0) {
			this.panel.panelData.param2 = 1;
		}
		this.panel.panelData.param3 = this.panel.sliders[2].getValue();
		// The flag is 1 when the toggle is checked and 0 when it is not.
		this.panel.panelData.flag = (byte)(!this.panel.toggle.isChecked() ? 0 : 1);

		// The message is fully built before the handler is passed on.
		this.panel.setHandler(HandlerRegistry.getInstance().getHandler(44));
	}
}
