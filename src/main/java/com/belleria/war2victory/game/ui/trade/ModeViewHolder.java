/*
 * Caches the icon, label and check box of one mode cell so ModeListAdapter can rebind recycled
 * cells.
 */
package com.belleria.war2victory.game.ui.trade;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class ModeViewHolder
{
	final ModeListAdapter adapter;
	ImageView iconView;
	TextView labelView;
	CheckBox checkBox;

	ModeViewHolder(ModeListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
