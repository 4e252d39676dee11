/*
 * Bottom-bar page that shows one entry of list packet 501, chosen by the index given to the
 * constructor, with four action buttons under it. createContentView fills an icon and five text
 * rows from that entry. createFooterView attaches march, remove, expel and leave listeners. The
 * march and leave paths put a ScorePacket in army and then call setHandler, which passes army to a
 * handler from the registry. index and cityList are both set before the constructor calls build().
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.ScorePacket;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.EntryRecord;
import com.belleria.war2victory.net.packet.game.EntryListPacket;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

public final class CityAllianceTab extends BottomBarPage implements HandlerSetter {

	/**
	 * Set by the march dialog and the leave listener just before they call setHandler; null until
	 * one of them runs.
	 */
	protected ScorePacket army;

	public CityAllianceTab(final Context context, final BasePage parentPage, final int i) {
		super(context, parentPage);
		setTitleRes(StringIds2.cityInfoTitle);
		index = i;
		build();
	}

	/* (non-Javadoc)
	 * @see com.belleria.war2victory.game.protocol.message.HandlerSetter#setHandler(com.belleria.war2victory.game.protocol.message.MessageHandler)
	 */
	@Override
	public final void setHandler(final MessageHandler handler) {
		// Passes whatever army holds at call time, so callers assign army first.
		handler.handle(army);
	}

	/* (non-Javadoc)
	 * @see com.belleria.war2victory.game.ui.page.BottomBarPage#createFooterView()
	 */
	@Override
	public final View createFooterView() {
		// index must be a valid position in cityList.entries, or the get throws. This file reads
		// the same entry again at three points.
		final EntryRecord cityInfo = (EntryRecord) cityList.entries.get(index);
		// A one-element array shared by the march and leave listeners, which read element 0 when
		// clicked.
		final long[] cityId = { cityInfo.id };
		final View rowView = View.inflate(getContext(), LayoutIds2.cityActionBar, null);
		// no actions on the player's own current city
		if (GameConfig.expireTime == ((EntryRecord) cityList.entries.get(index)).id) {
			// Hiding the whole bar blocks all four buttons, even though their listeners are still
			// attached below.
			rowView.setVisibility(View.GONE);
		} else {
			rowView.setVisibility(View.VISIBLE);
		}
		final Button proButton = (Button) rowView.findViewById(ViewIds.marchButton);
		proButton.setOnClickListener(new CityMarchClickListener(this, cityId));
		final Button btButton = (Button) rowView.findViewById(ViewIds.removeButton);
		btButton.setOnClickListener(new CityRemoveClickListener(this, cityInfo));
		final Button ssButton = (Button) rowView.findViewById(ViewIds.expelButton);
		ssButton.setOnClickListener(new CityExpelClickListener(this, cityInfo));
		final Button fsButton = (Button) rowView.findViewById(ViewIds.leaveButton);
		fsButton.setOnClickListener(new CityLeaveClickListener(this, cityId));
		return rowView;
	}

	/* (non-Javadoc)
	 * @see com.belleria.war2victory.game.ui.page.BottomBarPage#refresh()
	 */
	@Override
	public void refresh() { 
	}

	/* (non-Javadoc)
	 * @see com.belleria.war2victory.game.ui.page.BottomBarPage#createContentView()
	 */
	@Override
	public final View createContentView() {
		final Context context = getContext();
		final int normalColor = context.getResources().getColor(ColorIds.textNormal);
		final int emptyColor = context.getResources().getColor(ColorIds.textWarning);
		final View view = View.inflate(context, LayoutIds2.cityInfoView, null);
		final ImageView cityView = (ImageView) view.findViewById(ViewIds.cityIcon);
		// Uses the same id test as the footer: a match with GameConfig.expireTime shows
		// ownCityIcon, any other id shows otherCityIcon.
		if (GameConfig.expireTime == ((EntryRecord) cityList.entries.get(index)).id) {
			cityView.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.ownCityIcon));
		} else {
			cityView.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.otherCityIcon));
		}
		if (rowIds == null) {
			// The order fixes which field goes in which row: 0 name, 1 coordinates, 2 tag, 3 rank,
			// 4 level.
			rowIds = new int[] { ViewIds.cityNameText, ViewIds.cityCoordsText, ViewIds.cityDescText, ViewIds.cityPowerText, ViewIds.cityGrowthText };
		}
		final int count = rowIds.length;
		// Both arrays are filled only on the first call and reused after that.
		if (rowTexts == null) {
			rowTexts = new TextView[count];
			for (int i = 0; i < count; i++) {
				rowTexts[i] = (TextView) view.findViewById(rowIds[i]);
			}
		}
		final EntryRecord entry = (EntryRecord) cityList.entries.get(index);
		rowTexts[0].setText(entry.name);
		// Brackets are added around whatever getCoordinates returns, so X is shown as [X].
		rowTexts[1].setText("[" + entry.getCoordinates() + "]");
		final String description = entry.tag;
		rowTexts[2].setText(description);
		// An empty tag is replaced by the noDescription string in the warning colour. A null tag
		// takes the else branch, because equals is called on the literal.
		if ("".equals(description)) {
			rowTexts[2].setTextColor(emptyColor);
			rowTexts[2].setText(StringIds2.noDescription);
		} else {
			rowTexts[2].setTextColor(normalColor);
			rowTexts[2].setText(description);
		}
		int value = entry.rank;
		// rank is formatted with thousands separators, for example 1234567 becomes 1,234,567.
		// level is shown as a plain integer.
		rowTexts[3].setText(GameUtils.formatNumberWithCommas(value));
		value = entry.level;
		rowTexts[4].setText(value + "");
		// A negative level, such as -1, is shown as "-1" in the warning colour.
		if (value < 0) {
			rowTexts[4].setTextColor(emptyColor);
		} else {
			rowTexts[4].setTextColor(normalColor);
		}
		return view;
	}

	/* (non-Javadoc)
	 * @see com.belleria.war2victory.game.ui.page.BottomBarPage#onTransitionEnd()
	 */
	@Override
	public void onTransitionEnd() {
	}

	/**
	 * Fetched from NetManager once, when the page is built; both view builders index into this
	 * reference.
	 */
	private final EntryListPacket cityList = (EntryListPacket) NetManager.getInstance().getPacket(501);

	private final int index;

	private int[] rowIds;

	private TextView[] rowTexts;
}
