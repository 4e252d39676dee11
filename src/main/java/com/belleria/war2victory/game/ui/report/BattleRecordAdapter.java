/*
 * Binds a list of UnitInfo records to recycled rows that show an icon, name, level, a run of star
 * symbols and a power value. RecordListPanel builds it with already filtered records, and getView
 * casts each element to UnitInfo, so the list must hold only that type. Each bound row gets a
 * fresh BattleRecordClickListener that hands its record to the summary panel. The owner page is
 * kept in a package field so that listener can reach it.
 */
package com.belleria.war2victory.game.ui.report;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.framework.view.CallBackImageView;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.TaggedViewCallback;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.util.BitmapLoader;

import java.util.List;

public final class BattleRecordAdapter extends BaseAdapter {
	/**
	 * Raw list read by position; its size is the row count.
	 */
	private List records;
	private Context context;
	BasePage owner;

	public BattleRecordAdapter(Context context, List records, BasePage owner) {
		this.context = context;
		this.records = records;
		this.owner = owner;
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		RecordViewHolder viewHolder;
		// A new row is inflated once and its child views are cached in a RecordViewHolder on the
		// view's tag. A recycled row reuses that holder, so every field below must be reset on
		// each bind.
		if (view == null) {
			view = View.inflate(this.context, LayoutIds2.recordItem,
					null);
			viewHolder = new RecordViewHolder(this);
			viewHolder.icon = (CallBackImageView) view
					.findViewById(ViewIds.recordIcon);
			viewHolder.nameText = (TextView) view.findViewById(ViewIds.recordName);
			viewHolder.levelText = (TextView) view.findViewById(ViewIds.recordLevel);
			viewHolder.countText = (TextView) view.findViewById(ViewIds.recordStars);
			viewHolder.valueText = (TextView) view.findViewById(ViewIds.recordValue);
			view.setTag(viewHolder);
		} else {
			viewHolder = (RecordViewHolder) view.getTag();
		}
		final UnitInfo item = (UnitInfo) records.get(position);
		// The icon is tagged with the key it shows, so a late load for the row's earlier record
		// is dropped.
		final Integer key = item.typeCode;
		viewHolder.icon.setTag(key);
		Bitmap image = BitmapCache.getInstance().loadImageByKey(item.typeCode,
				0, new TaggedViewCallback(viewHolder.icon, key, viewHolder.icon));
		// A null result means the image is not cached yet, so the default icon fills in meanwhile.
		if (image != null) {
			viewHolder.icon.setImageBitmap(image);
		} else {
			viewHolder.icon.setImageBitmap(BitmapLoader
					.loadBitmapById(DrawableIds.defaultIcon));
		}
		viewHolder.nameText.setText(item.name);
		String format = this.context.getText(StringIds2.levelFormat).toString();
		// For example, a level of 12 is substituted into the levelFormat resource.
		String text = String.format(format, item.level);
		viewHolder.levelText.setText(text);
		StringBuilder cols = new StringBuilder();
		// Adds one star symbol per rank, then ")". For example, 3 gives three symbols and
		// ")". Zero or less gives only ")".
		for (int i = 0; i < item.rank; i++) {
			cols.append(this.context.getText(StringIds2.starSymbol));
		}
		viewHolder.countText.setText(cols.toString() + ")");
		viewHolder.valueText.setText(item.power + "");
		// The listener captures this row's record and replaces any listener left from the row's
		// previous record.
		BattleRecordClickListener onClickListener = new BattleRecordClickListener(
				this, item);
		view.setOnClickListener(onClickListener);
		view.setBackgroundResource(DrawableIds.listItemBackground);
		return view;
	}
}
