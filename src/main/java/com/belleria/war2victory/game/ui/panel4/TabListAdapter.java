/*
 * Renders each unit of the owning ItemTab's army data as a row with icon, name, level, formatted
 * power, stats and stars. The count and items come straight from owner.data, so the list follows
 * whatever that packet holds when it is notified. Each row's holder also receives its icon when a
 * bitmap finishes loading later. Every row gets the list background and has its extra section
 * hidden.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.ArrayList;

final class TabListAdapter extends BaseAdapter{
	private final Context context;
	final ItemTab owner;

	public TabListAdapter(ItemTab owner, Context context){
		super();
		this.owner=owner;
		this.context=context;
	}

	@Override
	public int getCount(){
		return owner.data.count;
	}

	@Override
	public Object getItem(int position){
		return owner.data.units.get(position);
	}

	@Override
	public long getItemId(int position){
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		final AdapterViewHolder holder;
		if(convertView==null){
			final LayoutInflater inflater=LayoutInflater.from(this.context);
			convertView=inflater.inflate(LayoutIds2.unit_list_item,null);
			holder=new AdapterViewHolder(this,this);
			holder.icon=(ImageView)convertView.findViewById(ViewIds.unit_icon);
			int[] labelResIds=new int[]{
					ViewIds.unit_label_1,ViewIds.unit_label_2,ViewIds.unit_label_3,ViewIds.unit_label_4,ViewIds.unit_label_5,ViewIds.unit_label_6,ViewIds.unit_label_7
					};
			holder.labels=new TextView[labelResIds.length];
			for (int i=0; i<labelResIds.length; i++){
				holder.labels[i]=(TextView)convertView.findViewById(labelResIds[i]);
			}
			convertView.setTag(holder);
		}else{
			holder=(AdapterViewHolder)convertView.getTag();
		}

		UnitInfo info=(UnitInfo)owner.data.units.get(position);
		// The icon is keyed by rank, with kind 0; the holder also serves as the callback for a
		// late bitmap.
		final Bitmap bitmap=BitmapCache.getInstance().loadImageByKey(info.rank,0,holder);
		if(bitmap!=null){
			holder.icon.setImageBitmap(bitmap);
		}else{
			holder.icon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.default_icon));
		}
		holder.labels[0].setText(((UnitInfo)owner.data.units.get(position)).name);
		holder.labels[1].setText(this.context.getString(StringIds2.level_prefix)+((UnitInfo)owner.data.units.get(position)).level);
		 String formatted=this.context.getString(StringIds2.power_format);
		 // GameUtils formats the power value, which is then inserted into the placeholder of the
		 // power_format string.
		 holder.labels[3].setText(String.format(formatted,GameUtils.formatNumberWithCommas(((UnitInfo)owner.data.units.get(position)).power)));
		ArrayList<UnitInfo> unitinfo=owner.data.units;
		long heroId=((UnitInfo)owner.data.units.get(position)).id;
		StringBuilder heroList=new StringBuilder();
		// fill the stat labels once an entry with this unit's id is found
		for(int i=0;i<owner.data.count;i++){
			// The search ends at the first entry whose id equals this row's. The row itself
			// qualifies, so the labels are filled from the row at position even when an earlier
			// entry shares its id.
			if(unitinfo.get(i).id==heroId){
				holder.labels[4].setText(unitinfo.get(position).attack+"");
				holder.labels[5].setText(unitinfo.get(position).defense+"");
				holder.labels[6].setText(unitinfo.get(position).range+"");
				for(int k=0;k<unitinfo.get(position).stars;k++){
					heroList.append(this.context.getResources().getText(StringIds2.star_symbol));
				}
				// The check counts characters of the star text: with a one-character symbol, fewer
				// than three stars draw opaque white and three or more draw opaque yellow.
				if(heroList.length()<3){
					holder.labels[2].setTextColor(0xFFFFFFFF);
				}else{
					holder.labels[2].setTextColor(0xFFFFFF00);
		        }
				holder.labels[2].setText(heroList.toString());
				break;
			}
		}
		
		// Set on every bind, matching the compact mode of ItemListAdapter2.
		convertView.setBackgroundResource(DrawableIds.list_item_background);
		convertView.findViewById(ViewIds.unit_extra).setVisibility(View.GONE);
		return convertView;
	}

}
