/*
 * Click handler for a queue row. It formats the recallConfirm string with the row's RoleInfo guild
 * and shows a CityRecallDialog through PanelManager. It passes itself to the dialog so the dialog
 * can reach the adapter's owner on confirm.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.packet.game.RoleInfo;

/**
 * @see QueueAdapter
 */
final class CityRecallClickListener implements View.OnClickListener {
	CityRecallClickListener(final QueueAdapter data, final RoleInfo info) {
		outer = data;
		city = info;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view) {
		final String name = String.format(outer.owner.context.getString(StringIds2.recallConfirm), city.guild);
		PanelManager.show(outer.owner.context, new CityRecallDialog(this, outer.owner.context, name, city));
	}

	final QueueAdapter outer;

	private final RoleInfo city;
}
