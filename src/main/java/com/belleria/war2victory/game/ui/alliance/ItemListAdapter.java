/*
 * Lists the entries of a DetailView's city as four consecutive sections in one list: heroes,
 * units, talents, then resource rows. rebuild caches the sizes of the first three sections and
 * builds the resource rows. getView maps a position to its section by those cached sizes and picks
 * a highlight colour from the matching BattleNotice flags. It then loads the icon, directly or
 * through the shared bitmap cache. Row views are reused through an ItemViewHolder in the view's
 * tag.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.notice.BattleNotice;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.io.TaggedViewCallback;
import com.belleria.war2victory.net.packet.game.EquipInfo;
import com.belleria.war2victory.net.packet.game.SkillInfo;
import com.belleria.war2victory.net.packet.game.TalentInfo;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

final class ItemListAdapter extends BaseAdapter {
	
	final DetailView owner;
	
	/**
	 * Built by rebuild. Only nonzero amounts get an entry, so this list holds between zero and
	 * five rows.
	 */
	private final ArrayList extraRows = new ArrayList();
	/**
	 * These cached sizes of heroes, units and talents are the section boundaries for getView, so a
	 * list changed without a rebuild shifts rows into the wrong section.
	 */
	private int firstCount;
	private int secondCount;
	private int thirdCount;
	
	public ItemListAdapter(final DetailView owner) {
		this.owner = owner;
		rebuild();
	}
		
	/**
	 * Caches section sizes from owner.city, so it must run again whenever owner.city changes. It
	 * also removes entries from owner.city.soldiers (its talents) in place.
	 */
	final void rebuild() {
		
		// Drop talents with id 83 or 84
		
		for (int i = 0; i < this.owner.city.soldiers.size(); i ++) {
			// Removing at i moves the next element into i, so i is stepped back to test that
			// element too; two adjacent id-83 talents are both dropped.
			if (((TalentInfo) this.owner.city.soldiers.get(i)).id == 83) {
				this.owner.city.soldiers.remove(i);
				i --;
			} else if (((TalentInfo) this.owner.city.soldiers.get(i)).id == 84) {
				this.owner.city.soldiers.remove(i);
				i --;
			}
		}
		
		this.firstCount = this.owner.city.heroes.size();
		this.secondCount = this.owner.city.units.size();
		this.thirdCount = this.owner.city.soldiers.size();
		this.extraRows.clear();
		
		// A zero amount gets no row. Rows keep the order wood, food, gold, level, stone, and each
		// uses ids slot 0 to 4.
		if (this.owner.city.wood != 0) {
			
			final ItemEntry entry = new ItemEntry(this);
			entry.amount = this.owner.city.wood;
			entry.imageType = this.owner.ids[0];
			// Each highlight reads the BattleNotice at cityIndex, so battle.cities must have that
			// index whenever any resource is nonzero.
			entry.highlighted = ((BattleNotice) this.owner.battle.cities.get(this.owner.cityIndex)).lackA;
			this.extraRows.add(entry);
		}
		
		if (this.owner.city.food != 0) {
			
			final ItemEntry entry = new ItemEntry(this);
			entry.amount = this.owner.city.food;
			entry.imageType = this.owner.ids[1];
			entry.highlighted = ((BattleNotice) this.owner.battle.cities.get(this.owner.cityIndex)).lackD;
			this.extraRows.add(entry);
			
		}
		
		if (this.owner.city.gold != 0) {
			
			final ItemEntry entry = new ItemEntry(this);
			entry.amount = this.owner.city.gold;
			entry.imageType = this.owner.ids[2];
			entry.highlighted = ((BattleNotice) this.owner.battle.cities.get(this.owner.cityIndex)).lackC;
			this.extraRows.add(entry);
			
		}
		
		if (this.owner.city.level != 0) {
			
			final ItemEntry entry = new ItemEntry(this);
			entry.amount = this.owner.city.level;
			entry.imageType = this.owner.ids[3];
			entry.highlighted = ((BattleNotice) this.owner.battle.cities.get(this.owner.cityIndex)).lackB;
			this.extraRows.add(entry);
			
		}
		
		if (this.owner.city.stone != 0) {
			
			final ItemEntry entry = new ItemEntry(this);
			entry.amount = this.owner.city.stone;
			entry.imageType = this.owner.ids[4];
			entry.highlighted = ((BattleNotice) this.owner.battle.cities.get(this.owner.cityIndex)).enabledC;
			this.extraRows.add(entry);
			
		}
		
	}
	
	@Override
	public final int getCount() {
		
		// Example: 2 heroes, 1 unit, 3 talents and 2 resource rows give 8 positions.
		return this.firstCount + this.secondCount + this.thirdCount + this.extraRows.size();
		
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
		
		ItemViewHolder holder;
		View rowView = convertView;
		
		if (rowView == null) {
			
			rowView = LayoutInflater.from(owner.context).inflate(LayoutIds2.itemRow, null);
			holder = new ItemViewHolder(this);
			holder.nameText = (TextView) rowView.findViewById(ViewIds.itemName);
			holder.iconView = (ImageView) rowView.findViewById(ViewIds.itemIcon);
			rowView.setTag(holder);
			
		} else {
			
			holder = (ItemViewHolder) rowView.getTag();
			
		}
		
		// A recycled row may have been hidden as a talent with id 5, so visibility is reset before
		// each bind.
		rowView.setVisibility(View.VISIBLE);
		String name;
		// Every row starts in the normal colour. A section switches it to the highlight colour
		// only when its flag is true.
		int color = owner.context.getResources().getColor(ColorIds.normalText);
		int imageType;
		
		// Example with counts 2, 1 and 3: positions 0-1 are heroes, 2 is the unit, 3-5 are talents
		// and 6 onward are resource rows. Each case subtracts the earlier counts to get its index
		// in its own list.
		switch (position < this.firstCount ? 0 : (position < this.firstCount + this.secondCount ? 1 : (position < this.firstCount + this.secondCount + this.thirdCount ? 2 : 3))) {
		
			case 0:
				
				// Each flag list is read at the same in-section index as its data list, so
				// heroFlags, equipFlags and talentFlags must line up with heroes, units and
				// talents.
				if (((Boolean) ((BattleNotice) this.owner.battle.cities.get(this.owner.cityIndex)).heroFlags.get(position)).booleanValue()) {
					
					color = owner.context.getResources().getColor(ColorIds.highlightText);
					
				}
				
				// The hero id indexes the icon table directly, so it must lie within that table.
				imageType = UnitIdTables.emptyListB[((SkillInfo) this.owner.city.heroes.get(position)).id];
				name = ((SkillInfo) this.owner.city.heroes.get(position)).name + "(" + owner.context.getString(StringIds2.levelPrefix) + ((SkillInfo) this.owner.city.heroes.get(position)).level + ")";
				break;
				
			case 1:
				
				if (((Boolean) ((BattleNotice) this.owner.battle.cities.get(this.owner.cityIndex)).equipFlags.get(position - this.firstCount)).booleanValue()) {
					
					color = owner.context.getResources().getColor(ColorIds.highlightText);
					
				}
				
				// Units index the icon table by slot, not by id, and the number shown after the
				// prefix is itemId.
				imageType = UnitIdTables.emptyListA[((EquipInfo) this.owner.city.units.get(position - this.firstCount)).slot];
				name = ((EquipInfo) this.owner.city.units.get(position - this.firstCount)).name + "(" + owner.context.getString(StringIds2.levelPrefix) + ((EquipInfo) this.owner.city.units.get(position - this.firstCount)).itemId + ")";
				break;
				
			case 2:
				
				if (((Boolean) ((BattleNotice) this.owner.battle.cities.get(this.owner.cityIndex)).talentFlags.get(position - this.firstCount - this.secondCount)).booleanValue()) {
					
					color = owner.context.getResources().getColor(ColorIds.highlightText);
					
				}
				
				final TalentInfo talent = (TalentInfo) this.owner.city.soldiers.get(position - this.firstCount - this.secondCount);
				// Talent icons come from the talent's own extra field, not from a table.
				imageType = talent.extra;
				name = talent.name + "(" + owner.context.getString(StringIds2.costPrefix) + talent.cost + ")";
				
				// A talent with id 5 still takes a position and is bound, but its row is hidden.
				if (talent.id == 5) {
					
					rowView.setVisibility(View.GONE);
					
				}
				
				break;
				
			default:
				
				// The amount is shown with comma grouping; the icon id is the ids slot chosen in
				// rebuild.
				name = GameUtils.formatNumberWithCommas(((ItemEntry) this.extraRows.get(position - this.firstCount - this.secondCount - this.thirdCount)).amount);
				imageType = ((ItemEntry) this.extraRows.get(position - this.firstCount - this.secondCount - this.thirdCount)).imageType;
				
				if (((ItemEntry) this.extraRows.get(position - this.firstCount - this.secondCount - this.thirdCount)).highlighted) {
					
					color = owner.context.getResources().getColor(ColorIds.highlightText);
					
				}
				
		}
		
		holder.nameText.setText(name);
		holder.nameText.setTextColor(color);
		
		// If the direct load throws, the shared cache is tried, with a callback bound to this
		// holder. A null result from the cache shows the default icon. The icon is tagged with the
		// image it shows, so a late load for the row's earlier image is dropped.
		holder.iconView.setTag(imageType);
		try {
			
			holder.iconView.setImageBitmap(BitmapLoader.loadBitmapById(imageType));
			
		} catch (Exception ex) {
			
			final Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(imageType, 2, new TaggedViewCallback(holder.iconView, imageType, new BitmapLoadCallback(this, holder)));
			
			if (bitmap == null) {
				
				holder.iconView.setImageResource(DrawableIds.defaultIcon);
				
			} else {
				
				holder.iconView.setImageBitmap(bitmap);
				
			}
			
		}
		
		return rowView;
		
	}
	
}
