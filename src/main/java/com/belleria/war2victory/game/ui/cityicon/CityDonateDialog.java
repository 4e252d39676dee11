/*
 * Confirmation dialog that, on confirm, sends a BuildAction. The action carries
 * GameConfig.expireTime and the RoleInfo's id, online and flag fields, and targets the owner
 * reached through listener and then adapter.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;

import com.belleria.war2victory.game.command.handler.BuildAction;
import com.belleria.war2victory.game.command.params.BuildParams;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.packet.game.RoleInfo;

final class CityDonateDialog extends MessageDialog {
	CityDonateDialog(final CityDonateClickListener data, final Context context, final String message, final RoleInfo info) {
		super(context, message);
		outer = data;
		city = info;
	}

	/* (non-Javadoc)
	 * @see com.belleria.war2victory.game.ui.dialog.MessageDialog#onConfirm()
	 */
	@Override
	public final void onConfirm() {
		final BuildParams data = new BuildParams();
		data.timestamp = GameConfig.expireTime;
		data.level = city.id;
		data.mode = city.online;
		data.flag = city.flag;
		data.target = outer.outer.owner;
		final BuildAction action = new BuildAction(data);
		action.execute();
		// The base confirm handling runs only after execute() has returned.
		super.onConfirm();
	}

	final CityDonateClickListener outer;

	private final RoleInfo city;
}
