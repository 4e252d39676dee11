/*
 * March button handler for CityAllianceTab. It shows a CityMarchDialog with the marchConfirm
 * string through PanelManager. It passes the tab's context and the shared one-element id array,
 * which the dialog uses on confirm.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.panel.PanelManager;

/**
 * @see CityAllianceTab
 */
final class CityMarchClickListener implements View.OnClickListener {
	CityMarchClickListener(final CityAllianceTab data, final long[] args) {
		outer = data;
		ids = args;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view) {
		PanelManager.show(outer.getContext(), new CityMarchDialog(this, outer.getContext(), StringIds2.marchConfirm, ids));
	}

	final CityAllianceTab outer;

	private final long[] ids;
}
