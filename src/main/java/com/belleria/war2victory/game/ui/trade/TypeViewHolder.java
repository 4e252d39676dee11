/*
 * Caches the label, icon and value views of one trade type row for reuse by TypeListAdapter.
 */
package com.belleria.war2victory.game.ui.trade;

import android.widget.ImageView;
import android.widget.TextView;

final class TypeViewHolder
{
	final TypeListAdapter adapter;
	TextView labelView;
	ImageView iconView;
	TextView valueView;

	TypeViewHolder(TypeListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
