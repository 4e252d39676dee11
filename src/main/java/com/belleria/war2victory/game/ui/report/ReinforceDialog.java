/*
 * Asks the player to confirm an action on one DetailEntry, then starts a TaskDispatcher for it.
 * Both constructors build the same message from the entry's code and summary plus a count line.
 * They differ only in storing either a record id or a count and limit. onConfirm chooses the
 * TaskDispatcher arguments by mode, so the stored values must match the mode given.
 */
package com.belleria.war2victory.game.ui.report;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.timer.TaskDispatcher;
import com.belleria.war2victory.game.timer.TimerConfig;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.io.net.info.DetailEntry;

public final class ReinforceDialog extends MessageDialog {
	private DetailEntry entry;
	private int mode;
	private long recordId;
	private BasePage owner;
	private long extraId;
	private Context dialogContext;

	public ReinforceDialog(Context context, DetailEntry entry, int mode,
			long recordId, long extraId, BasePage owner) {
		super(context);
		this.dialogContext = context;
		this.entry = entry;
		this.mode = mode;
		this.recordId = recordId;
		this.extraId = extraId;
		this.owner = owner;
		// A new TimerConfig is created here only to read getTotal for the count line; it is not
		// the summary panel's shared instance.
		TimerConfig timerConfig = new TimerConfig();
		final String format = context.getText(StringIds2.confirmMessageFormat).toString();
		final String desc = String
				.format(format, entry.code, entry.summary);
		final String countFormat = context.getText(StringIds2.confirmCountFormat).toString();
		final String extra = String.format(countFormat, timerConfig.getTotal());
		this.setMessage(desc + "\n" + extra);
	}

	public ReinforceDialog(Context context, DetailEntry entry, int mode,
			int count, int limit, long extraId, BasePage owner) {
		super(context);
		this.dialogContext = context;
		this.entry = entry;
		this.mode = mode;
		this.count = count;
		this.limit = limit;
		this.extraId = extraId;
		this.owner = owner;
		TimerConfig timerConfig = new TimerConfig();
		final String format = context.getText(StringIds2.confirmMessageFormat).toString();
		final String desc = String
				.format(format, entry.code, entry.summary);
		final String countFormat = context.getText(StringIds2.confirmCountFormat).toString();
		final String extra = String.format(countFormat, timerConfig.getTotal());
		this.setMessage(desc + "\n" + extra);
	}

	@Override
	public void onConfirm() {
		// The base confirm behavior runs first, and then the task is dispatched.
		super.onConfirm();
		TaskDispatcher dispatcher;
		// Mode 1 sends count and limit, which only the second constructor sets. Any other mode
		// sends the mode and recordId.
		if (this.mode == 1) {
			dispatcher = new TaskDispatcher(dialogContext, entry.rank,
					this.count, this.limit, extraId, owner);
		} else {
			dispatcher = new TaskDispatcher(dialogContext, entry.rank,
					this.mode, recordId, extraId, owner);
		}
		dispatcher.execute();
	}

	/**
	 * Set only by the second constructor; otherwise they stay at 0.
	 */
	private int count;
	private int limit;
}
