/*
 * Click handler for one queue row. It fills a CityParams with GameConfig.expireTime, the row's
 * RoleInfo id, the adapter's owner and the row position, then runs a RecruitAction with it. All
 * four values are fixed when the listener is built for that row.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.game.command.handler.RecruitAction;
import com.belleria.war2victory.game.command.params.CityParams;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.packet.game.RoleInfo;

/**
 * @see QueueAdapter
 */
final class CityActionClickListener implements View.OnClickListener {
	CityActionClickListener(final QueueAdapter data, final RoleInfo info, final int i) {
		outer = data;
		city = info;
		position = i;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view) {
		final CityParams data = new CityParams();
		data.amount = GameConfig.expireTime;
		data.count = city.id;
		data.target = outer.owner;
		// position is the adapter slot this listener was created for, so a recycled row needs a
		// new listener.
		data.slot = position;
		final RecruitAction action = new RecruitAction(data);
		action.execute();
	}

	final QueueAdapter outer;

	private final RoleInfo city;

	private final int position;
}
