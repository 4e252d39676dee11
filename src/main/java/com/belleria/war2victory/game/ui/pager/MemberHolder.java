/*
 * Caches the five TextViews of a member row, so recycled rows skip the findViewById lookups.
 */
package com.belleria.war2victory.game.ui.pager;

import android.widget.TextView;

final class MemberHolder {
	TextView[]				cells;
	final MemberAdapter		adapter;

	MemberHolder(final MemberAdapter adapter) {
		this.adapter = adapter;
	}
}
