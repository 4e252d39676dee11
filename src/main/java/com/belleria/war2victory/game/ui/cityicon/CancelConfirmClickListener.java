/*
 * Handles a click on the construction panel's cancel button by opening a confirmation dialog whose
 * message has the panel item's guild name formatted into it. The request itself is sent only from
 * that dialog.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class CancelConfirmClickListener implements View.OnClickListener {
	final ConstructionPanel owner;

	CancelConfirmClickListener(ConstructionPanel owner_) {
		owner = owner_;
	}

	@Override
	public final void onClick(View v) {
		String text = String.format(owner.context.getString(StringIds2.cq), owner.item.guildName);
		PanelManager.show(owner.context, new CancelConfirmDialog(this, owner.context, text));
	}

}
