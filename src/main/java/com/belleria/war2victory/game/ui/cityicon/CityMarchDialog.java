/*
 * Confirmation dialog for the march button. On confirm it gives the tab's army a new ScorePacket,
 * with score set to ids[0] and rank set to 84. It then passes that packet to registry handler 105
 * through the tab's setHandler.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.ScorePacket;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

final class CityMarchDialog extends MessageDialog {
	CityMarchDialog(final CityMarchClickListener data, final Context context, final int i, final long[] args) {
		super(context, i);
		outer = data;
		ids = args;
	}

	/* (non-Javadoc)
	 * @see com.belleria.war2victory.game.ui.dialog.MessageDialog#onConfirm()
	 */
	@Override
	public final void onConfirm() {
		// The tab is reached through the listener's outer field, since the dialog keeps only the
		// listener.
		outer.outer.army = new ScorePacket();
		outer.outer.army.score = ids[0];
		outer.outer.army.rank = 84;
		outer.outer.setHandler(HandlerRegistry.getInstance().getHandler(105));
	}

	final CityMarchClickListener outer;

	private final long[] ids;
}
