/*
 * Feeds ActionDialog's list with unit rows. It reads dialog.type to choose the stage (702), camp
 * (711) or expedition (733) packet, takes the row count from that packet's count field and each
 * row from its list. Each row shows the unit name with a color chosen from its type and state, the
 * formatted rank, and an icon that is either a fixed drawable or loaded through BitmapCache. A
 * row's holder is the cache's callback, so an icon that arrives later can still reach that row.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds;

final class DialogListAdapter extends BaseAdapter {

	final ActionDialog dialog;
	
	/**
	 * Shared BitmapCache instance, fetched once when the adapter is created.
	 */
	private final BitmapCache manager;
	
	DialogListAdapter(ActionDialog dialog) {
		super();
		manager = BitmapCache.getInstance();
		this.dialog = dialog;
	}

	@Override
	public final int getCount() {
		// Uses the packet's count rather than the list size, so count must not exceed the list's
		// length or getView fails on a missing index; any other type gives 0 rows.
		int count = 0;
		
		switch (dialog.type) {
		case 702:
			count = dialog.stageInfo.count;
			break;
			
		case 711:
			count = dialog.campInfo.count;
			break;
			
		case 733:
			count = dialog.expeditionInfo.count;
			break;
		}
		
		return count;
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, since rows are looked up by index in getView.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		
		// Inflates a row and caches its views in a holder only when there is no recycled view; a
		// recycled view brings its holder back through its tag.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(dialog.dialogContext).inflate(LayoutIds.CAMP_LIST_ENTRY, null);
			
			holder = new ItemViewHolder(convertView, this);
			
			holder.imageViews[0] = (ImageView)convertView.findViewById(ViewIds.CAMP_ITEM_ICON);
			holder.textViews[0] = (TextView)convertView.findViewById(ViewIds.CAMP_ITEM_NAME);
			holder.textViews[1] = (TextView)convertView.findViewById(ViewIds.CAMP_LIST_MEMBER_COUNT);
			
			convertView.setTag(holder);
		}
		else
		{
			holder = (ItemViewHolder)convertView.getTag();
		}
		
		Unit item;
		
		switch (dialog.type) {
		case 702:
			item = (Unit)dialog.stageInfo.items.get(position);
			break;
			
		case 711:
			item = (Unit)dialog.campInfo.units.get(position);
			break;
			
		case 733:
			item = (Unit)dialog.expeditionInfo.items.get(position);
			break;
			// Only reached if the type is not 702, 711 or 733; an empty Unit then fills the row.
			default:
				item = new Unit();
		}
		
		holder.textViews[0].setText(item.name);
		// The text color is set in both branches so a recycled row never keeps the previous unit's
		// color.
		if (item.type == 6) {
			TextView view = holder.textViews[0];
			int color = dialog.dialogContext.getResources().getColor(ColorIds.GRADE_1);
			
			byte qualityColor = item.state;
			// Grade 1 is the default for type 6; states 4–6 and 9–10 get the two special colors,
			// and 7–8 the normal one, so state 7 shows the normal color and state 3 shows grade 1.
			if (qualityColor >= 4 && qualityColor <= 6) {
				color = dialog.dialogContext.getResources().getColor(ColorIds.LIST_MAIN_TEXT_SPECIAL);
			} else if (qualityColor >= 7 && qualityColor <= 8) {
				color = dialog.dialogContext.getResources().getColor(ColorIds.LIST_MAIN_TEXT_NORMAL);
			} else if (qualityColor >= 9 && qualityColor <= 10) {
				color = dialog.dialogContext.getResources().getColor(ColorIds.LIST_MAIN_TEXT_SPECIAL2);
			}
			
			view.setTextColor(color);
		}
		else {
			holder.textViews[0].setTextColor(dialog.dialogContext.getResources().getColor(ColorIds.LIST_MAIN_TEXT_NORMAL));
		}
		holder.textViews[1].setText(GameUtils.formatNumberWithCommas(item.rank));
		
		int quality = item.quality;
		
		// Qualities 98 to 102 map to built-in drawables; any other quality is an image key for
		// BitmapCache.
		if (quality == 98) {
			holder.imageViews[0].setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.IMG_Explore));
		} else if (quality == 99) {
			holder.imageViews[0].setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.IMG_Chat));
		} else if (quality == 100) {
			holder.imageViews[0].setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.IMG_Mail));
		} else if (quality == 101) {
			holder.imageViews[0].setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.IMG_Barrier));
		} else if (quality == 102) {
			holder.imageViews[0].setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.IMG_Special_Mining));
		} else {
			// Passes the holder as callback so a delayed load can still set this row's icon; until
			// then the stock image is shown.
			Bitmap bitmap = manager.loadImageByKey(quality, 2, holder);
			
			if (bitmap != null) {
				holder.imageViews[0].setImageBitmap(bitmap);
			}
			else {
				holder.imageViews[0].setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.IMG_STOCK));
			}
		}
		
		return convertView;
	}
}
