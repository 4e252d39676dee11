/*
 * A confirm dialog with a preset message and preset OK and cancel texts. On confirm it packs the
 * stored id and time into an ActionState and runs a SubmitTradeTask with it.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.trade.flow.SubmitTradeTask;
import com.belleria.war2victory.game.trade.model.ActionState;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;

public final class HeroConfirmDialog extends MessageDialog
{
	private final int heroId;
	private final long deadline;

	public HeroConfirmDialog( Context context, int id, long time )
	{
		super( context );
		heroId = id;
		deadline = time;
		setMessage( StringIds2.heroConfirmMessage );
		setOkText( StringIds2.confirmText );
		setCancelText( StringIds2.cancelText );
	}

	@Override
	public final void onConfirm()
	{
		ActionState state = new ActionState();
		// The int id goes into count and the long time goes into the id field.
		state.count = heroId;
		state.id = deadline;
		( new SubmitTradeTask( state ) ).execute();
	}

}
