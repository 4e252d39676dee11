/*
 * Remove button handler for CityAllianceTab. It calls BattleLauncher.start with the tab, mode byte
 * 4 and the EntryRecord's count and price; the expel listener differs only in using 5.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.game.ui.deploy.BattleLauncher;
import com.belleria.war2victory.net.packet.game.EntryRecord;

/**
 * @see CityAllianceTab
 */
final class CityRemoveClickListener implements View.OnClickListener {
	CityRemoveClickListener(final CityAllianceTab data, final EntryRecord info) {
		outer = data;
		city = info;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view) {
		BattleLauncher.start(outer, (byte) 4, city.count, city.price);
	}

	final CityAllianceTab outer;

	private final EntryRecord city;
}
