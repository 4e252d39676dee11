/*
 * Keeps the label of a placeholder row so EmptyAdapter can skip findViewById when the row is
 * reused.
 */
package com.belleria.war2victory.game.ui.pager;

import android.widget.TextView;

final class EmptyRowHolder {

	final EmptyAdapter owner;
	TextView label;

	EmptyRowHolder(EmptyAdapter owner) {
		this.owner = owner;
	}
}
