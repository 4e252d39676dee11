/*
 * Caches a grid cell's three icons (main, enabled mark, extra mark) and two texts for reuse by
 * TroopGridAdapter.
 */
package com.belleria.war2victory.game.ui.troop;

import android.widget.ImageView;
import android.widget.TextView;

final class TroopGridViewHolder {
	ImageView[] icons;
	final TroopGridAdapter adapter;
	TextView[] texts;

	TroopGridViewHolder(TroopGridAdapter adapter) {
		this.adapter = adapter;
	}
}
