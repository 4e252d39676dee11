/*
 * On a row tap, passes the adapter's UnitInfo at that position to the panel's callback when it is
 * non-null, then navigates back in every case, so a null row still closes the list.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.net.packet.world.UnitInfo;

final class ListItemClickListener implements AdapterView.OnItemClickListener {

	final ListPanel panel;

	ListItemClickListener(ListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		UnitInfo info = (UnitInfo) panel.adapter.getItem(position);

		if (info != null) {
			panel.callback.onValueChosen(info);
		}

		panel.navigateBack();
	}

}
