/*
 * Holds the four views of one TroopListAdapter row. It is kept as the row's tag, so recycled rows
 * skip the view lookups.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder2
{
	ImageView icon;
	TextView nameText;
	TextView levelText;
	TextView countText;
	
	final TroopListAdapter adapter;
	
	ViewHolder2(TroopListAdapter tableAdapter)
	{
		adapter = tableAdapter;
	}
}
