/*
 * Row button handler that PagedListAdapter builds for one list position. It shows the loading
 * overlay and stores that row's item id as the token of the cached packet 1127. It then requests
 * 1127 with the owning PagedListTab as listener, whose onResult opens a DetailPanel.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.CombatStatsPacket;

/**
 * 行军点击监听器
 */
final class ItemActionListener implements android.view.View.OnClickListener {

	private final int position;
	
	final PagedListAdapter owner;

	ItemActionListener(PagedListAdapter ownerPagedListAdapter, int i) {
		this.owner = ownerPagedListAdapter;
		this.position = i;
	}

	@Override
	public final void onClick(View v) {
		// 显示loading
		GameActivity.activeInstance.showOverlay();
		// 请求数据
		((CombatStatsPacket) NetManager.getInstance().getPacket(1127)).setToken(((ListEntry) owner.owner.entries.get(position)).item.id);
		NetManager.getInstance().sendRequest(owner.owner, GameActivity.activeInstance, new int[] { 1127 });
	}
}
