/*
 * Builds the command tab: a start button wired to StartClickListener2, and tab content showing the
 * first unit with type code 2 from cached packet 1830. When no such unit exists, a hint label is
 * shown instead. A list backed by a new ExtendedUnitListAdapter sits below, and the adapter field
 * is replaced on each createTabContent call. The captain icon comes from the bitmap cache when it
 * returns one; otherwise a default drawable is shown.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.cityicon.ExtendedUnitListAdapter;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.UnitFlagListPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.util.BitmapLoader;

public final class CommandTabPanel extends TabPanel {

	private ExtendedUnitListAdapter adapter;

	public CommandTabPanel(Context context) {
		super(context);

		this.setTextRes(StringIds2.commandTabText);
	}

	@Override
	public void refresh3() {
	}

	@Override
	public View createView() {
		View view = View.inflate(getContext(), LayoutIds2.commandTabView,
				null);

		((Button) view.findViewById(ViewIds.commandStartButton))
				.setOnClickListener(new StartClickListener2(this));

		return view;
	}

	@Override
	public View createTabContent(String key) {
		View view = View.inflate(getContext(), LayoutIds2.commandTabContent, null);

		View captainContainer = view.findViewById(ViewIds.captainContainer);

		UnitFlagListPacket listDetails = (UnitFlagListPacket) NetManager
				.getInstance().getPacket(1830);

		UnitInfo captain = null;

		// Uses the same lookup as BetPanel.computeBudget, so only the first matching unit is
		// shown.
		for (int i = 0; i < listDetails.units.size(); i++) {
			if (((UnitInfo) listDetails.units.get(i)).typeCode == 2) {
				captain = (UnitInfo) listDetails.units.get(i);

				break;
			}
		}

		TextView hintLabel = (TextView) view.findViewById(ViewIds.captainHintLabel);

		if (captain != null) {
			captainContainer.setVisibility(View.VISIBLE);
			hintLabel.setVisibility(View.GONE);

			ImageView icon = (ImageView) view.findViewById(ViewIds.captainIcon);

			// A null result falls back to the default drawable below; the callback holds the icon
			// view so a bitmap delivered later can be set on it.
			Bitmap iconBitmap = BitmapCache.getInstance().loadImageByKey(
					captain.rank, 0,
					new BitmapLoadCallback(this, icon));

			if (iconBitmap != null) {
				icon.setImageBitmap(iconBitmap);
			} else {
				icon.setImageBitmap(BitmapLoader
						.loadBitmapById(DrawableIds.defaultCaptainIcon));
			}

			((TextView) view.findViewById(ViewIds.captainName))
					.setText(captain.name);

			TextView levelLabel = (TextView) view.findViewById(ViewIds.captainLevel);

			String starString = getContext().getString(
					StringIds2.starSymbol);

			// Example: level 7 with sizeClass 3 gives the prefix, " 7(", three star strings and
			// ")".
			StringBuilder builder = new StringBuilder(
					getContext().getString(StringIds2.captainLevelPrefix)
							+ " " + captain.level + "(");

			// Adds one star per sizeClass, so zero or a negative value leaves an empty "()".
			for (int i = 0; i < captain.sizeClass; i++) {
				builder.append(starString);
			}

			builder.append(")");

			levelLabel.setText(builder);

			((TextView) view.findViewById(ViewIds.captainStats))
					.setText(getContext().getString(
							StringIds2.captainSpeedPrefix)
							+ captain.attack
							+ " "
							+ getContext().getText(
									StringIds2.captainBaseBPrefix)
							+ (captain.defense)
							+ " "
							+ getContext().getText(
									StringIds2.captainBaseAPrefix)
							+ captain.range
							+ " ");
		} else {
			captainContainer.setVisibility(View.GONE);
			hintLabel.setVisibility(View.VISIBLE);
		}

		ViewGroup listContainer = (ViewGroup) view.findViewById(ViewIds.commandListContainer);

		// The list view is created empty; its rows come from the adapter set below.
		ListView listView = ListViewFactory.createEmptyListView();

		this.adapter = new ExtendedUnitListAdapter(getContext());

		listView.setAdapter(adapter);

		listContainer.addView(listView);

		return view;
	}
}
