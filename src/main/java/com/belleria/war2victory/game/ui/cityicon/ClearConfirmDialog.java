/*
 * Confirmation dialog behind the construction panel's clear button. On confirm it sends an
 * UpgradeAction naming the shown role by id and name, targets the panel's parent page, then runs
 * the base confirm handling.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;

import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.game.command.handler.UpgradeAction;
import com.belleria.war2victory.game.command.params.HeroParams;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

final class ClearConfirmDialog extends MessageDialog {
	final ClearConfirmClickListener owner;

	ClearConfirmDialog(ClearConfirmClickListener owner_, Context context, String text) {
		super(context, text);
		owner = owner_;
	}

	@Override
    public final void onConfirm() {
		HeroParams params = new HeroParams();
		params.target = owner.owner.getParentPage();
		// Kind 1 goes with a real hero id and name here. The queue panel's clear-all sends kind 0
		// with id 0 and an empty name.
		params.kind = 1;
		params.amount = GameConfig.expireTime;
		params.heroId = owner.owner.item.roleId;
		params.name = owner.owner.item.roleName;
		new UpgradeAction(params).execute();
		super.onConfirm();
    }
}
