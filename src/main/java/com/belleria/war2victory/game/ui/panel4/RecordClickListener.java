/*
 * Click handler on each item row's action button. It passes that row's MailInfo id to
 * PagedListAdapter.requestItemAction, which sends message 1053.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.c.b.messages.MailInfo;

final class RecordClickListener implements View.OnClickListener {
	private final MailInfo record;
	final PagedListAdapter adapter;

	RecordClickListener(final PagedListAdapter adapter, final MailInfo record) {
		this.adapter = adapter;
		this.record = record;
	}

	@Override
	public final void onClick(final View view) {
		this.adapter.requestItemAction(this.record.id);
	}
}
