/*
 * Keeps a row's label view in the row's tag so RecruitListAdapter can reuse it.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.widget.TextView;

final class ItemViewHolder {
	final RecruitListAdapter adapter;

	ItemViewHolder(RecruitListAdapter adapter) {
		this.adapter = adapter;
	}

	TextView label;
}
