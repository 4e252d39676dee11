/*
 * Expel button handler for CityAllianceTab. It calls BattleLauncher.start with the tab, mode byte
 * 5 and the EntryRecord's count and price; the remove listener differs only in using 4.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.game.ui.deploy.BattleLauncher;
import com.belleria.war2victory.net.packet.game.EntryRecord;

/**
 * @see CityAllianceTab
 */
final class CityExpelClickListener implements View.OnClickListener {
	CityExpelClickListener(final CityAllianceTab data, final EntryRecord info) {
		outer = data;
		city = info;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(final View view) {
		BattleLauncher.start(outer, (byte) 5, city.count, city.price);
	}

	final CityAllianceTab outer;

	private final EntryRecord city;
}
