/*
 * Shows units from cached packet 1830 as rows. loadItems keeps only units whose typeCode is 0,
 * once in the constructor, and getView fills each row with image, rank, level, stats and a star
 * string. Images come from BitmapCache keyed by rank. The row holder doubles as the load callback,
 * so a bitmap that arrives later is set on that holder's image and the list redrawn. The item list
 * is not reloaded, so later packet changes need a new adapter.
 */
package com.belleria.war2victory.game.ui.deploy;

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

import java.util.ArrayList;

public final class TargetListAdapter extends BaseAdapter {
   private ArrayList items;
   private final Context context;
   private final boolean selected;

   public TargetListAdapter(Context context) {
      this.context = context;
      this.selected = false;
      // Items are filtered once here; getCount and getView both work on this snapshot.
      this.loadItems();
   }

   private void loadItems() {
      this.items = new ArrayList();
      ArrayList units = ((UnitFlagListPacket)NetManager.getInstance().getPacket(1830)).units;
      int size = units.size();

      for(int i = 0; i < size; ++i) {
         UnitInfo info = (UnitInfo)units.get(i);
         if(info.typeCode == 0) {
            this.items.add(info);
         }
      }

   }

   @Override
   public final int getCount() {
      return this.items.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      ItemImageCallback holder;
      if(convertView == null) {
         // New rows look up the image and nine labels by id in a fixed order that later code
         // indexes: 0 rank, 1 level, 2 stars, 3 city name, 4 to 8 level, power, attack, defense
         // and their sum.
         convertView = LayoutInflater.from(this.context).inflate(LayoutIds2.bW, (ViewGroup)null);
         holder = new ItemImageCallback(this, this);
         holder.image = (ImageView)convertView.findViewById(ViewIds.kJ);
         int[] ids = new int[]{ViewIds.hj, ViewIds.hk, ViewIds.hl, ViewIds.hm, ViewIds.kL, ViewIds.kM, ViewIds.kN, ViewIds.kK, ViewIds.kI};
         holder.labels = new TextView[ids.length];

         for(int i = 0; i < ids.length; ++i) {
            holder.labels[i] = (TextView)convertView.findViewById(ids[i]);
         }

         convertView.setTag(holder);
      } else {
         holder = (ItemImageCallback)convertView.getTag();
      }

      // The holder is passed as callback; on a null result the placeholder drawable shows until
      // onBitmapLoaded replaces it.
      Bitmap bitmap = BitmapCache.getInstance().loadImageByKey(((UnitInfo)this.items.get(position)).rank, 0, holder);
      if(bitmap != null) {
         holder.image.setImageBitmap(bitmap);
      } else {
         holder.image.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.dB));
      }

      TextView label = holder.labels[0];
      String text = String.valueOf(((UnitInfo)this.items.get(position)).rank);
      StringBuilder line = new StringBuilder(text);
      label.setText(line.append(" ").toString());
      label = holder.labels[1];
      text = String.valueOf(this.context.getString(StringIds2.rw));
      line = new StringBuilder(text);
      // Level is prefixed by string rw and a space; the rank label before it ends in a space.
      label.setText(line.append(" ").append(((UnitInfo)this.items.get(position)).level).toString());
      // typeCode 2 gets color b and any other code gets color d; the same typeCode indexes cityIds
      // for label 3.
      switch(((UnitInfo)this.items.get(position)).typeCode) {
         case 2:
            holder.labels[3].setTextColor(this.context.getResources().getColor(ColorIds.b));
            break;
         default:
            holder.labels[3].setTextColor(this.context.getResources().getColor(ColorIds.d));
      }

      holder.labels[3].setText(UnitIdTables.cityIds[((UnitInfo)this.items.get(position)).typeCode]);
      ArrayList list = this.items;
      long groupId = ((UnitInfo)this.items.get(position)).id;
      StringBuilder stars = new StringBuilder();
      int size = this.items.size();

      // The first match is at the latest this row's own index, so the block always runs exactly
      // once, and it reads every value from the item at position.
      for(int i = 0; i < size; ++i) {
         if(((UnitInfo)list.get(i)).id == groupId) {
            UnitInfo info = (UnitInfo)list.get(position);
            TextView field = holder.labels[4];
            String value = String.valueOf(info.level);
            field.setText((new StringBuilder(value)).toString());
            field = holder.labels[5];
            value = String.valueOf(info.power);
            field.setText((new StringBuilder(value)).toString());
            field = holder.labels[6];
            value = String.valueOf(info.attack);
            field.setText((new StringBuilder(value)).toString());
            field = holder.labels[7];
            value = String.valueOf(info.defense);
            field.setText((new StringBuilder(value)).toString());
            TextView totalView = holder.labels[8];
            // Label 8 shows attack + defense; for example, 12 and 8 give 20.
            int attack = info.attack;
            value = String.valueOf(info.defense + attack);
            totalView.setText((new StringBuilder(value)).toString());

            // One copy of string iA is appended per sizeClass; length counts characters, so with a
            // one-character star, fewer than three stars stay white (-1) and three or more turn
            // yellow (-256).
            for(int star = 0; star < ((UnitInfo)list.get(position)).sizeClass; ++star) {
               stars.append(this.context.getResources().getText(StringIds2.iA));
            }

            if(stars.length() < 3) {
               holder.labels[2].setTextColor(-1);
            } else {
               holder.labels[2].setTextColor(-256);
            }

            holder.labels[2].setText(stars.toString());
            break;
         }
      }

      if(this.selected) {
         convertView.setBackgroundResource(DrawableIds.bH);
      }

      // View on is hidden when selected and shown otherwise; background bI is set last.
      convertView.findViewById(ViewIds.on).setVisibility(this.selected?View.GONE:View.VISIBLE);
      convertView.setBackgroundResource(DrawableIds.bI);
      return convertView;
   }
}
