/*
 * Lists units from the cached 1830 message, one inflated row per unit showing icon, name, level,
 * state, stats and stars. getCount re-reads that message and stores it in items. getItem and
 * getView read only that stored copy, so the list must ask for the count before it binds rows. A
 * compact adapter sets a row background and hides the extra section; the full one shows it.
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

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.world.UnitFlagListPacket;
import com.belleria.war2victory.net.packet.world.UnitInfo;
import com.belleria.war2victory.util.BitmapLoader;

public final class ItemListAdapter2 extends BaseAdapter
{
  private final Context context;
  /**
   * Set true only by the byte constructor, which does not read its byte value.
   */
  private final boolean compact;
  
  private UnitFlagListPacket items;

  
  public ItemListAdapter2(final Context context)
  {
    this.context=context;
    this.compact=false;
  }

  public ItemListAdapter2(final Context context,final byte type)
  {
    this.context=context;
    this.compact=true;
  }

	@Override
	public int getCount(){
    this.items=(UnitFlagListPacket)NetManager.getInstance().getMessage(1830);
		return this.items.count;
	}

	@Override
	public Object getItem(int position){
		return this.items.units.get(position);
	}

	@Override
	public long getItemId(int position){
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		ItemViewHolder2 viewHolder=null;
		if (convertView==null){
			LayoutInflater inflater=LayoutInflater.from(this.context);
		    convertView=inflater.inflate(LayoutIds2.unit_list_item,null);
		    viewHolder=new ItemViewHolder2(this,this);
		    viewHolder.icon=(ImageView)convertView.findViewById(ViewIds.unit_icon);
		    viewHolder.divider=convertView.findViewById(ViewIds.unit_divider);
		    viewHolder.nameView=(TextView)convertView.findViewById(ViewIds.unit_name);
		    viewHolder.valueView=(TextView)convertView.findViewById(ViewIds.unit_value);
		    int[] labelResIds=new int[]{
		        ViewIds.unit_label_1,ViewIds.unit_label_2,
		        ViewIds.unit_label_3,
		        ViewIds.unit_label_4,ViewIds.unit_label_5,ViewIds.unit_label_6,ViewIds.unit_label_7
		    };
		    viewHolder.labels=new TextView[labelResIds.length];
		    for (int i=0;i<labelResIds.length;i++){
		        viewHolder.labels[i]=(TextView)convertView.findViewById(labelResIds[i]);
		    }
		    convertView.setTag(viewHolder);
		}
		else{
		    viewHolder=(ItemViewHolder2)convertView.getTag();
		}
		
		UnitInfo info=(UnitInfo)this.items.units.get(position);
		// The icon is keyed by the unit's rank, with kind 0. The holder itself is the callback, so
		// a late bitmap is set into its icon and the list redrawn.
		final Bitmap bitmap=BitmapCache.getInstance().loadImageByKey(info.rank,0,viewHolder);
		if (bitmap!=null){
		    viewHolder.icon.setImageBitmap(bitmap);
		}
		else{
		    viewHolder.icon.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.default_icon));
		}
		
		viewHolder.labels[0].setText(info.name);
        viewHolder.labels[1].setText(this.context.getString(StringIds2.level_prefix)+info.level);
        
        //不同情况下的显示样式...
        switch(info.typeCode){
	        // typeCode 2 is drawn in the highlight colour; every other code uses the normal
	        // colour.
	        case 2:
	        	viewHolder.labels[3].setTextColor(this.context.getResources().getColor(ColorIds.state_highlight));
	        	break;
	        default:
	        	viewHolder.labels[3].setTextColor(this.context.getResources().getColor(ColorIds.state_normal));
	        	break;
        }
        // typeCode also indexes UnitIdTables.cityIds, so it must lie within that table's bounds.
        viewHolder.labels[3].setText(UnitIdTables.cityIds[info.typeCode]);
        StringBuilder heroList=new StringBuilder();
        viewHolder.labels[4].setText(info.attack+"");
        viewHolder.labels[5].setText(info.defense+"");
        viewHolder.labels[6].setText(info.range+"");
        // One star symbol is appended per unit of sizeClass; with sizeClass 3 the symbol is
        // repeated three times.
        for(int k=0;k<info.sizeClass;k++){
        	heroList.append(this.context.getResources().getText(StringIds2.star_symbol));
        }
        // The check counts characters, not stars: with a one-character symbol, up to two stars
        // draw opaque white and three or more draw opaque yellow.
        if(heroList.length()<3){
        	viewHolder.labels[2].setTextColor(0xFFFFFFFF);
        }else{
        	viewHolder.labels[2].setTextColor(0xFFFFFF00);
        }
        viewHolder.labels[2].setText(heroList.toString());
        // The divider is hidden on every row in both modes.
        viewHolder.divider.setVisibility(View.GONE);
        
		// Compact mode is fixed per adapter, so all rows of one list share the same background and
		// visibility.
		if(compact){
			convertView.setBackgroundResource(DrawableIds.list_item_background);
		}
		convertView.findViewById(ViewIds.unit_extra).setVisibility(compact ?View.GONE:View.VISIBLE);
		
		return convertView;
	}
}
