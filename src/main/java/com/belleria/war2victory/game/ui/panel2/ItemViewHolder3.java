/*
 * Caches one squad row's three text views and two buttons through the view tag, and keeps the
 * adapter that created it.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.Button;
import android.widget.TextView;

final class ItemViewHolder3
{
    final ItemListAdapter2 owner;
    TextView             nameView;
	TextView			 levelView;
	TextView			 countView;
	Button				 useButton;
	Button				 dropButton;

	ItemViewHolder3(final ItemListAdapter2 adapter)
	{
        owner = adapter;
	}
}
