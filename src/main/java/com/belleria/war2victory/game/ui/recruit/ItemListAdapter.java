/*
 * Lists the units of the owner panel's mode, loaded through UnitListUtils, and shows a single
 * placeholder row when the list is empty. Each row shows the name, with a color from the unit's
 * amount, its position in owner.ids and, in mode 1, its level. It also shows the formatted rank
 * and a cached icon. A click on a row opens an ItemDetailDialog through ItemClickListener. The
 * constructor calls reload(), so owner.mode must be set before the adapter is created.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.game.list.UnitListUtils;
import com.belleria.war2victory.game.ui.panel4.TextColorHelper;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds;

import java.util.List;

/**
 * Adapter for the unit list of owner.mode. An empty list still yields one placeholder row, so the
 * list never renders blank.
 */
final class ItemListAdapter extends BaseAdapter {

	final RecruitListPanel owner;
	
	/**
	 * Raw list of Unit objects, replaced as a whole by each reload().
	 */
	List items; // 单位列表
	
	public ItemListAdapter(RecruitListPanel owner) {
		super();
		this.owner = owner;
		reload();
	}
	
	// 重新加载单位列表
	public final void reload()
	{
		// Replaces the list with the units for the owner's current mode.
		items = UnitListUtils.getListByType(owner.mode);
	}
	
	public final List getItems()
	{
		return items;
	}
	
	@Override
	public final int getCount() {
		return items.size() > 0 ? items.size() : 1;
	}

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
		Unit item;
		
		Context context = owner.getContext();
		
		if (items.size() <= 0)
		{
			// The placeholder is inflated anew each time and gets no click listener.
			convertView = View.inflate(context, LayoutIds.GUEST_EMPTY, null);
		}
		else
		{
			ItemViewHolder holder;
			
			// A recycled view whose id is INFO_ITEM_VIEW is not reused as a row, so it is inflated
			// again with a new holder.
			if (convertView == null || convertView.getId() == ViewIds.INFO_ITEM_VIEW)
			{
				convertView = LayoutInflater.from(context).inflate(LayoutIds.CAMP_LIST_ENTRY, null);
				
				holder = new ItemViewHolder(convertView, this);
				holder.textViews[0] = (TextView)convertView.findViewById(ViewIds.CAMP_ITEM_NAME);
				holder.textViews[1] = (TextView)convertView.findViewById(ViewIds.CAMP_LIST_MEMBER_COUNT);
				holder.imageViews[0] = (ImageView)convertView.findViewById(ViewIds.CAMP_ITEM_ICON);
				
				convertView.setTag(holder);
			}
			else
			{
				holder = (ItemViewHolder)convertView.getTag();
			}
			
			item = (Unit)items.get(position);

			holder.textViews[0].setText(item.name);
			// Later rules override earlier ones: first the amount color, then the owner.ids color,
			// then the level color in mode 1.
			if (item.amount == 6) {
				holder.textViews[0].setTextColor(0xff22cfe2);
			} else {
				holder.textViews[0].setTextColor(0xffffd500);
			}
			if (owner.ids.contains(item.id)) {
				// The level comes from the unit's position in owner.ids plus one, so the id at
				// index 0 gives level 1 and the one at index 2 gives level 3.
				TextColorHelper.setLevelColor(holder.textViews[0], (byte)(owner.ids.indexOf(item.id) + 1));
			}
			if (owner.mode == 1) {
				UnitListUtils.applyLevelColor(item, holder.textViews[0]);
			}
			holder.textViews[1].setText(GameUtils.formatNumberWithCommas(item.rank));
			
			Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(item.quality, 2, holder);
			
			if (bitmap != null) {
				holder.imageViews[0].setImageBitmap(bitmap);
			}
			else {
				holder.imageViews[0].setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.IMG_STOCK));
			}
			
			convertView.setBackgroundResource(DrawableIds.UI_ACTIVITY_CLICK2);
			// A new listener is bound on each call so a recycled row opens the unit it now shows.
			convertView.setOnClickListener(new ItemClickListener(this, item));
		}
		
		return convertView;
	}

}
