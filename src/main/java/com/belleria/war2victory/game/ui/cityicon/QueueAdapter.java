/*
 * List adapter that renders each RoleInfo of the shared slot list packet (525) into a recycled row
 * of the queue panel. A tier-1 item shows a countdown, a text chosen by race and secondButton. Any
 * other item shows level, or rank with a clock, plus firstButton. getView rebinds every view on
 * each call, because a recycled row may still carry another position's state. Button listeners are
 * created on each bind with the adapter and the item.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.RoleInfo;
import com.belleria.war2victory.net.packet.game.SlotListPacket;
import com.belleria.war2victory.util.GameUtils;

final class QueueAdapter extends BaseAdapter {
	final QueuePanel owner;
	/**
	 * Fetched once and held. getCount and getView read its slots list on each call, so
	 * QueuePanel's notifyDataSetChanged shows the countdown values written into the same items.
	 */
	SlotListPacket queue = (SlotListPacket) NetManager.getInstance().getPacket(525);
	
	public QueueAdapter(QueuePanel owner_) {
		owner = owner_;
	}
	
	@Override
	public final int getCount() {
		return queue.slots.size();
	}
	
	/**
	 * Items are addressed by position: getItem returns the position itself, not the RoleInfo.
	 */
	@Override
	public final Object getItem(int position) {
		return position;
	}
	
	@Override
	public final long getItemId(int position) {
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		CityItemHolder itemHolder;
		boolean ret = true;
		// On a row's first use, the row is inflated and its views cached in a CityItemHolder tag,
		// so later recycling skips the lookups.
		if (view == null) {
			view = View.inflate(owner.context, LayoutIds2.cX, null);
			itemHolder = new CityItemHolder(this);
			itemHolder.icon = (ImageView) view.findViewById(ViewIds.gv);
			itemHolder.nameText = (TextView) view.findViewById(ViewIds.gD);
			itemHolder.levelText = (TextView) view.findViewById(ViewIds.gq);
			itemHolder.descText = (TextView) view.findViewById(ViewIds.gF);
			itemHolder.valueText = (TextView) view.findViewById(ViewIds.gK);
			itemHolder.flagImage = (ImageView) view.findViewById(ViewIds.gI);
			itemHolder.firstButton = (Button) view.findViewById(ViewIds.gp);
			itemHolder.secondButton = (Button) view.findViewById(ViewIds.gN);
			itemHolder.thirdButton = (Button) view.findViewById(ViewIds.gO);
			itemHolder.firstRow = (TableRow) view.findViewById(ViewIds.gL);
			itemHolder.secondRow = (TableRow) view.findViewById(ViewIds.gG);
			itemHolder.thumbImage = (ImageView) view.findViewById(ViewIds.gy);
			itemHolder.thumbText = (TextView) view.findViewById(ViewIds.gx);
			view.setTag(itemHolder);
		} else {
			itemHolder = (CityItemHolder) view.getTag();
		}
		// The icon is hidden first so a recycled row does not show the previous item's bitmap. The
		// holder is passed as the load callback.
		itemHolder.icon.setVisibility(View.INVISIBLE);
		RoleInfo item = (RoleInfo) queue.slots.get(position);
		Bitmap bitmap = BitmapCache.getInstance().loadImage(item.name, 10, itemHolder);
		if (bitmap != null) {
			itemHolder.icon.setImageBitmap(bitmap);
			itemHolder.icon.setVisibility(View.VISIBLE);
		}
		itemHolder.nameText.setText(item.guild);
		itemHolder.levelText.setText(GameUtils.formatShortDuration(item.lastLogin));
		// Default colour for non-tier-1 rows. Tier-1 rows are recoloured below with the same
		// threshold as ConstructionPanel: lastLogin 2000000 keeps ColorIds.f, while 60000 gets
		// ColorIds.i.
		itemHolder.levelText.setTextColor(owner.context.getResources().getColor(ColorIds.f));
		itemHolder.thumbText.setVisibility(View.GONE);
		if (item.tier == 1) {
			if (item.lastLogin >= 1860000 || item.lastLogin < 0) {
				itemHolder.levelText.setTextColor(owner.context.getResources().getColor(ColorIds.f));
			} else {
				itemHolder.levelText.setTextColor(owner.context
						.getResources().getColor(ColorIds.i));
			}
			// Tier-1 rows hide both detail rows and show only thumbText, whose string depends on
			// whether race is 1.
			itemHolder.firstRow.setVisibility(View.GONE);
			itemHolder.secondRow.setVisibility(View.GONE);
			itemHolder.thumbText.setVisibility(View.VISIBLE);
			if (item.race == 1) {
				itemHolder.thumbText.setText(StringIds2.qp);
			} else {
				itemHolder.thumbText.setText(StringIds2.qq);
			}
		} else {
			// When online is 1, the row shows rank with the score clock and the flag; otherwise it
			// shows level alone. QueuePanel.update counts score down and sets online to 0 when it
			// runs out, so the row switches on the next bind.
			if (item.online == 1) {
				itemHolder.descText.setText(item.rank + "");
				itemHolder.valueText.setText(GameUtils.formatElapsedClock(item.score));
				itemHolder.flagImage.setVisibility(View.VISIBLE);
				itemHolder.firstRow.setVisibility(View.VISIBLE);
			} else {
				itemHolder.descText.setText(item.level + "");
				itemHolder.flagImage.setVisibility(View.GONE);
				itemHolder.firstRow.setVisibility(View.GONE);
			}
			itemHolder.secondRow.setVisibility(View.VISIBLE);
		}
		// firstButton shows for non-tier-1 items and is enabled only when vip is 1, and thumbImage
		// shows exactly when vip is not 1. secondButton shows for tier 1 and is enabled only when
		// race is 0.
		itemHolder.firstButton.setEnabled(item.vip == 1);
		itemHolder.firstButton.setVisibility(item.tier == 1 ? View.GONE : View.VISIBLE);
		itemHolder.thumbImage.setVisibility(item.vip == 1 ? View.GONE : View.VISIBLE);
		itemHolder.secondButton.setVisibility(item.tier == 1 ? View.VISIBLE : View.GONE);
		itemHolder.secondButton.setEnabled(item.race == 0 ? ret : false);
		// New listeners are made on every bind, so a recycled row's buttons act on the item now at
		// its position.
		itemHolder.firstButton.setOnClickListener(new CityDonateClickListener(this, item));
		itemHolder.secondButton.setOnClickListener(new CityRecallClickListener(this, item));
		itemHolder.thirdButton.setOnClickListener(new CityActionClickListener(this, item, position));

		return view;
	}
	
}
