/*
 * Leave button handler for CityAllianceTab. It stores a new ScorePacket in the tab's army, with
 * score set to ids[0] and rank set to 85. It then passes the packet to registry handler 106
 * through the tab's setHandler.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.ScorePacket;

/**
 * @see CityAllianceTab
 */
final class CityLeaveClickListener implements View.OnClickListener {
	CityLeaveClickListener(final CityAllianceTab data, final long[] args) {
		outer = data;
		ids = args;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view) {
		outer.army = new ScorePacket();
		outer.army.score = ids[0];
		outer.army.rank = 85;
		outer.setHandler(HandlerRegistry.getInstance().getHandler(106));
	}

	final CityAllianceTab outer;

	private final long[] ids;
}
