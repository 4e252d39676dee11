/*
 * Confirmation dialog that, on confirm, sends an UpgradeAction. Its HeroParams carry kind 1,
 * GameConfig.expireTime, and the RoleInfo's id and name, and target the owner reached through
 * listener and then adapter.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;

import com.belleria.war2victory.game.command.handler.UpgradeAction;
import com.belleria.war2victory.game.command.params.HeroParams;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.packet.game.RoleInfo;

final class CityRecallDialog extends MessageDialog {
	CityRecallDialog(final CityRecallClickListener data, final Context context, final String message, final RoleInfo info) {
		super(context, message);
		outer = data;
		city = info;
	}

	/* (non-Javadoc)
	 * @see com.belleria.war2victory.game.ui.dialog.MessageDialog#onConfirm()
	 */
	@Override
	public final void onConfirm() {
		final HeroParams data = new HeroParams();
		data.target = outer.outer.owner;
		data.kind = 1;
		data.amount = GameConfig.expireTime;
		data.heroId = city.id;
		data.name = city.name;
		// Only the action is run here; the base onConfirm is not called.
		final UpgradeAction action = new UpgradeAction(data);
		action.execute();
	}

	final CityRecallClickListener outer;

	private final RoleInfo city;
}
