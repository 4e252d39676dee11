/*
 * Feeds SelectDialog's list with exactly four rows, one per resource, each showing its icon, its
 * name and the stock read from the city packet. A row view is inflated once, its children are
 * cached in an OptionHolder stored as the view's tag, and the row is refilled on each getView
 * call. The city packet is fetched once in the constructor, so every row reads fields of that one
 * object.
 */
package com.belleria.war2victory.game.ui.trade;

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
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

final class OptionAdapter extends BaseAdapter {
   final SelectDialog dialog;
   private final CityDetailPacket priceSource;

   public OptionAdapter(SelectDialog dialog) {
      this.dialog = dialog;
      this.priceSource = (CityDetailPacket)NetManager.getInstance().get(513);
   }

   @Override
   public final int getCount() {
      // Fixed at four, matching the four icon and name entries used in getView.
      return 4;
   }

   @Override
   public final Object getItem(int position) {
      // Each item is its own position, because getView takes the row's data from the position.
      Integer item = Integer.valueOf(position);
      return item;
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      OptionHolder holder;
      // A null convertView means a new row, so it is inflated, its views are cached, and the parts
      // that never change with position are set once.
      if(convertView == null) {
         convertView = View.inflate(this.dialog.context, LayoutIds2.optionRow, null);
         holder = new OptionHolder(this);
         holder.iconView = (ImageView)convertView.findViewById(ViewIds.optionIcon);
         holder.nameView = (TextView)convertView.findViewById(ViewIds.optionName);
         holder.nameView.setTextColor(this.dialog.context.getResources().getColor(ColorIds.normalText));
         convertView.findViewById(ViewIds.optionExtra).setVisibility(View.INVISIBLE);
         holder.valueView = (TextView)convertView.findViewById(ViewIds.optionValue);
         ((TextView)convertView.findViewById(ViewIds.optionCaption)).setText(StringIds2.optionCaption);
         convertView.setTag(holder);
      } else {
         // A recycled row reuses the holder saved in its tag.
         holder = (OptionHolder)convertView.getTag();
      }

      int iconId;
      switch(position) {
      case 0:
         iconId = DrawableIds.firstResourceIcon;
         break;
      case 1:
         iconId = DrawableIds.secondResourceIcon;
         break;
      case 2:
         iconId = DrawableIds.thirdResourceIcon;
         break;
      case 3:
         iconId = DrawableIds.fourthResourceIcon;
         break;
      default:
         // Unreachable while getCount returns 4.
         iconId = 0;
      }

      holder.iconView.setImageBitmap(BitmapLoader.loadBitmapById(iconId));
      // position indexes this four-entry array, so it must be 0 to 3.
      int[] nameIds = new int[]{StringIds2.firstResourceName, StringIds2.secondResourceName, StringIds2.thirdResourceName, StringIds2.fourthResourceName};
      holder.nameView.setText(nameIds[position]);
      long amount;
      switch(position) {
      case 0:
         amount = this.priceSource.serial;
         break;
      case 1:
         amount = this.priceSource.lastTime;
         break;
      case 2:
         amount = this.priceSource.startTime;
         break;
      case 3:
         amount = this.priceSource.upgradeEnd;
         break;
      default:
         amount = 0L;
      }

      holder.valueView.setText(GameUtils.formatNumberWithCommas(amount));
      // Both branches set a color because a recycled row keeps the color of the row it last
      // showed; for example, -20 shows in the negative color and 0 in the normal one.
      if(amount < 0L) {
         holder.valueView.setTextColor(this.dialog.context.getResources().getColor(ColorIds.negativeText));
      } else {
         holder.valueView.setTextColor(this.dialog.context.getResources().getColor(ColorIds.normalText));
      }

      convertView.setBackgroundResource(DrawableIds.optionRowBackground);
      return convertView;
   }
}
