/*
 * Fills the city list of PopupDialog's second tab from the shared packet 812 that TabContent
 * holds. Each row reads three parallel lists at the same position: soldiers gives the CityInfo
 * name, count, icon and badge, buildings gives the label text, and cities gives the flag. Row
 * views are reused through a ContentViewHolder kept in the view's tag.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.notice.BattleNotice;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.message.battle.CityInfo;
import com.belleria.war2victory.message.battle.Label;
import com.belleria.war2victory.util.BitmapLoader;

final class ContentAdapter extends BaseAdapter {
	
	final TabContent owner;
	
	ContentAdapter(final TabContent owner) {
		
		this.owner = owner;
		
	}
	
	@Override
	public final int getCount() {
		
		// The count comes from soldiers alone. buildings and cities are read at the same index, so
		// a shorter list throws when that row is drawn.
		return this.owner.list.soldiers.size();
		
	}
	
	@Override
	public final Object getItem(final int position) {
		
		return position;
		
	}
	
	@Override
	public final long getItemId(final int position) {
		
		return position;
		
	}
	
	@Override
	public final View getView(final int position, final View convertView, final ViewGroup parent) {
		
		ContentViewHolder holder;
		View rowView = convertView;
		
		// Only a freshly inflated row looks up its child views. A recycled row takes its holder
		// back from the tag, so every field below is set again on each call.
		if (rowView == null) {
			
			rowView = View.inflate(this.owner.tabContext, LayoutIds2.cityRow, null);
			holder = new ContentViewHolder(this);
			holder.nameText = (TextView) rowView.findViewById(ViewIds.cityName);
			holder.valueText = (TextView) rowView.findViewById(ViewIds.cityValue);
			holder.levelText = (TextView) rowView.findViewById(ViewIds.cityLabel);
			holder.iconView = (ImageView) rowView.findViewById(ViewIds.cityIcon);
			holder.flagIcon = (ImageView) rowView.findViewById(ViewIds.cityFlag);
			holder.badge = (TextView) rowView.findViewById(ViewIds.cityBadge);
			rowView.setTag(holder);
			
		} else {
			
			holder = (ContentViewHolder) rowView.getTag();
			
		}
		
		// The badge shows only when the count (x) is strictly above the limit (y); a count equal to
		// the limit hides it.
		if (((CityInfo) this.owner.list.soldiers.get(position)).x > ((CityInfo) this.owner.list.soldiers.get(position)).y) {
			
			holder.badge.setVisibility(View.VISIBLE);
			
		} else {
			
			holder.badge.setVisibility(View.GONE);
			
		}
		
		holder.nameText.setText(((CityInfo) this.owner.list.soldiers.get(position)).name);
		holder.levelText.setText(((Label) this.owner.list.buildings.get(position)).name);
		// The value format receives only x, the same count the badge compares against y.
		final String format = this.owner.tabContext.getString(StringIds2.cityValueFormat);
		holder.valueText.setText(String.format(format, new Object[] { ((CityInfo) this.owner.list.soldiers.get(position)).x }));
		// The city id indexes the unit icon table directly, so it must be inside that table.
		holder.iconView.setImageBitmap(BitmapLoader.loadBitmapById(UnitIdTables.emptyListA[((CityInfo) this.owner.list.soldiers.get(position)).id]));
		// The flag shows when the notice at the same position in cities has every requirement met.
		holder.flagIcon.setVisibility(((BattleNotice) this.owner.list.cities.get(position)).enabledB ? View.VISIBLE : View.GONE);
		
		rowView.setBackgroundResource(DrawableIds.listItemBackground);
		return rowView;
		
	}
	
}
