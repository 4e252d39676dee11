/*
 * Opens a confirmation dialog for the construction panel's clear button, with the item's guild
 * name formatted into its message. The UpgradeAction is sent only if the user confirms there.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class ClearConfirmClickListener implements View.OnClickListener {
	final ConstructionPanel owner;

	ClearConfirmClickListener(ConstructionPanel owner_) {
		owner = owner_;
	}

	@Override
	public final void onClick(View v) {
		String text = String.format(owner.context.getString(StringIds2.cp), owner.item.guildName);
		PanelManager.show(owner.context, new ClearConfirmDialog(this, owner.context, text));
	}
}
