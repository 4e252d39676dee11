/*
 * Handles a pick from the server or character list. It closes the list, then reads the chosen
 * entry from the cached 10011 response and copies its data into the cached 20040 login response
 * and GameConfig.
 */
package com.belleria.war2victory.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.info.ArmyListResponse;
import com.belleria.war2victory.net.info.LoginResponseV2;
import com.belleria.war2victory.net.info.PlayerInfo;

final class ServerSelectListener implements AdapterView.OnItemClickListener {
	
	final GameActivity activity;
	private final Dialog dialog;
	
	ServerSelectListener(GameActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		dialog.dismiss();
		// The adapter position is used as a direct index into the armies list, so the rows shown
		// must be in the same order as that list.
		PlayerInfo playerInfo = (PlayerInfo)((ArmyListResponse)NetManager.getInstance().getResponse(10011)).armies.get(position);
		((LoginResponseV2)NetManager.getInstance().getResponse(20040)).player.playerName = playerInfo.playerName;
		// The player's id goes into retryLimit and the guild name into versionName. selectPlayer
		// then runs with the chosen name.
		GameConfig.retryLimit = playerInfo.playerId;
		GameConfig.versionName = playerInfo.guildName;
		activity.menuFactory.selectPlayer(playerInfo.playerName);
	}

}
