/*
 * Caches the three text views and two buttons of a rank row so ItemAdapter2 can rebind without
 * lookups.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.Button;
import android.widget.TextView;

final class ItemViewHolder4
{
	final ItemAdapter2 adapter;
	TextView nameView;
	TextView levelView;
	TextView valueView;
	Button infoButton;
	Button useButton;

	ItemViewHolder4(ItemAdapter2 adapter)
	{
		this.adapter = adapter;
	}
}
