/*
 * Confirmation dialog behind the construction panel's cancel button. On confirm it builds a
 * BuildAction from the shown detail packet and then runs the base dialog's confirm handling.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;

import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.game.command.handler.BuildAction;
import com.belleria.war2victory.game.command.params.BuildParams;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

final class CancelConfirmDialog extends MessageDialog { 
	final CancelConfirmClickListener owner;
	
	CancelConfirmDialog(CancelConfirmClickListener owner_, Context context, String text) {
		super(context, text);
		owner = owner_;
	}

	@Override
    public final void onConfirm()
    {
		// The values are read at confirm time through the listener's owner chain. They reflect the
		// packet as it is then, not as it was when the dialog opened.
		BuildParams params = new BuildParams();
		params.timestamp = GameConfig.expireTime;
		params.level = owner.owner.item.roleId;
		params.mode = owner.owner.item.hasSkill;
		params.flag = owner.owner.item.hasBuff;
		params.target = owner.owner.getParentPage();
		new BuildAction(params).execute();
		super.onConfirm();
    }
}
