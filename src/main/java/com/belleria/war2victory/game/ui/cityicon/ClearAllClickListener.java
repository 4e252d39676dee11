/*
 * Handles the queue panel's clear-all button by sending an UpgradeAction with kind 0 that names no
 * hero and targets the queue panel itself.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.game.command.handler.UpgradeAction;
import com.belleria.war2victory.game.command.params.HeroParams;

final class ClearAllClickListener implements View.OnClickListener {
	final QueuePanel owner;
	
	ClearAllClickListener(QueuePanel owner_) {
		owner = owner_;
	}
	
	@Override
	public final void onClick(View v) {
        HeroParams params = new HeroParams();
        params.target = this.owner;
		// ClearConfirmDialog sends kind 1 with the shown item's role id and name. This request
		// uses kind 0, hero id 0 and an empty name.
		params.kind = 0;
		params.amount = GameConfig.expireTime;
		params.heroId = 0;
		params.name = "";
		new UpgradeAction(params).execute();
	}

}
