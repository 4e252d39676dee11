/*
 * Turns the wheel position into a general id and opens the dispatch confirmation with the city id
 * and that general id. Position 0, the default entry, gives -1; any other position gives the
 * member at position minus one.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.c.b.protocol.Unit;

final class PickConfirmClickListener implements View.OnClickListener {
	final GeneralPickPanel panel;

	PickConfirmClickListener(GeneralPickPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onClick(View v) {
		long generalId = -1L;
		if (panel.wheel.getCurrentItem() > 0) {
			generalId = ((Unit) panel.generals.members
					.get(panel.wheel.getCurrentItem() - 1)).id;
		}
		PanelManager.show(panel.context,
				new ArmyDispatchPanel(panel.context, panel.cityId,
						generalId));
	}
}
