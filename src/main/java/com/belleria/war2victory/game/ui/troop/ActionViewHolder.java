/*
 * Holds the views of one troop action row, so TroopActionAdapter can rebind a recycled row without
 * looking its views up again.
 */
package com.belleria.war2victory.game.ui.troop;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ActionViewHolder {
	ImageView icon;
	final TroopActionAdapter adapter;
	TextView[] texts;
	Button[] buttons;
	
	ActionViewHolder(TroopActionAdapter adapter) {
		this.adapter = adapter;
	}
}
