/*
 * Builds one slider row for a ResourcePanel from a PairInfo. It holds an icon and a title looked
 * up by the pair's index, and a value label that starts at "0". It also holds a RangeSlider from 0
 * to the pair's value, whose RowValueListener writes each change into value and the label.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.PairInfo;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class ValueRow {

	final ResourcePanel owner;

	/**
	 * New value row.<br>
	 * 新數值列.<br>
	 */
	public ValueRow(ResourcePanel owner, Context context, PairInfo value) {
		this.owner = owner;
		view = View.inflate(context, LayoutIds2.valueRow, null);

		icon = (ImageView) view.findViewById(ViewIds.valueRowIcon);
		titleView = (TextView) view.findViewById(ViewIds.valueRowTitle);
		valueView = (TextView) view.findViewById(ViewIds.valueRowValue);
		LinearLayout parentView = (LinearLayout) view
				.findViewById(ViewIds.valueRowSlider);
		slider = new RangeSlider(context, new RowValueListener(this), 0,
				value.value);
		parentView.addView(slider);
		level = value.index;
		GameStatePacket statePacket = (GameStatePacket) NetManager
				.getInstance().getPacket(206);
		int contribution = statePacket.contribution;
		// The tables are indexed from 0 while value.index starts at 1, so index 3 reads entry 2;
		// contribution 0 picks table E for the icon and any other value picks table F.
		int index = value.index - 1;
		if (contribution == 0) {
			icon.setImageResource(CodeTables.codeTableE[index]);
		} else {
			icon.setImageResource(CodeTables.codeTableF[index]);
		}
		int retryLimit = GameConfig.retryLimit;
		// retryLimit 38 or 39 selects the group B titles and any other value group A; contribution
		// is also the first index into these groups, so it must be a valid row.
		if (retryLimit == 38 || retryLimit == 39) {
			titleView.setText(CodeTables.codeTableGroupsB[contribution][index]);
		} else {
			titleView.setText(CodeTables.codeTableGroupsA[contribution][index]);
		}
		valueView.setText("0");
	}

	public View view;

	public int level;

	private final ImageView icon;

	private final TextView titleView;

	final TextView valueView;

	public long value;

	final RangeSlider slider;
}
