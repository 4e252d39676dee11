/*
 * Holds the text, icon and row views of a BatchDialog's panel, which the slider listeners rewrite
 * as values change.
 */
package com.belleria.war2victory.game.ui.trade;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class SliderPanelHolder
{
	final BatchDialog owner;
	TextView amountView;
	TextView remainingView;
	TextView totalView;
	LinearLayout[] rows;
	TextView rateView;
	ImageView iconView;
	TextView titleView;
	TextView minView;
	TextView countView;

	SliderPanelHolder(BatchDialog owner)
	{
		this.owner = owner;

		// Rows start as three empty slots that must be filled before use.
		this.rows = new LinearLayout[3];
	}
}
