/*
 * Handles clicks on ItemListAdapter rows: takes the PlayerInfo at this row's position in the
 * adapter's armies list, stores its playerId and guildName in GameConfig, shows the overlay,
 * removes activity dialog 8, and selects the player by name through menuFactory.
 */
package com.belleria.war2victory.game.ui.account;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.info.PlayerInfo;

final class ItemClickListener implements View.OnClickListener {
    final ItemListAdapter adapter;
    private final int position;
    
    ItemClickListener(final ItemListAdapter listAdapter, final int pos) {
    	adapter = listAdapter;
    	position = pos;
    }
    
	@Override
	public final void onClick(View view) {
		PlayerInfo data = (PlayerInfo) adapter.dataSource.armies.get(position);
		GameConfig.retryLimit = data.playerId;
		GameConfig.versionName = data.guildName;
		GameActivity.activeInstance.showOverlay();
		GameActivity.activeInstance.removeDialog(8);
		GameActivity.activeInstance.menuFactory.selectPlayer(data.playerName);
	}

}
