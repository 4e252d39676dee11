/*
 * Fills LogTab's list from the units list of the type-961 ResourceStatusMessage. An empty list
 * shows a single hint row. Otherwise each row shows a unit's icon, name, level, stars, kind,
 * health, attack and defense. Icons come from BitmapCache, with the row's LogViewHolder as
 * callback.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.io.BitmapCache;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.UnitEntry;
import com.belleria.war2victory.net.message.ResourceStatusMessage;

import java.util.ArrayList;

final class LogAdapter extends BaseAdapter {
  public LogAdapter(final LogTab owner,final Context context) {
    this.owner = owner;
    this.context = context;
  }
  
  /**
   * An empty list still reports one row, which getView fills with the hint. For example, 0 units
   * gives 1 and 5 units gives 5.
   */
  @Override
  public int getCount() { if (items.size() == 0)
  {
    return 1;
  }
  return items.size();
  }
  
  @Override
  public Object getItem(final int arg0) {
    return Integer.valueOf(arg0);
  }
  
  @Override
  public long getItemId(final int arg0) {
    return arg0;
  }
  
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    LogViewHolder holder = null;
    View view = null;
    if (items.size() <= 0) {
      // The hint row is inflated anew on every call and convertView is ignored, since a recycled
      // unit row has a different layout.
      convertView = View.inflate(context,
          LayoutIds2.emptyListItem, null);
      ((TextView)convertView.findViewById(ViewIds.emptyItemText)).setText(StringIds2.logEmptyHint);
      view = convertView;
    }
    else {
      // A recycled hint row carries no LogViewHolder tag, so its root id forces a fresh unit row
      // instead of a failing cast.
      if ((convertView == null) || (convertView.getId() == ViewIds.emptyItemRoot)) {
        convertView = LayoutInflater.from(context).inflate(LayoutIds2.capitalLogItem, null);
        holder = new LogViewHolder(this, this);
        holder.icon = (ImageView)convertView.findViewById(ViewIds.logItemIcon);
        // texts[] keeps this order: 0 name, 1 level, 2 stars, 3 kind, 4 health, 5 attack, 6
        // defense. The code below indexes it by these positions.
        int[] textviewIds = { ViewIds.logItemName, ViewIds.logItemLevel, ViewIds.logItemStars, ViewIds.logItemKind, ViewIds.logItemHealth, ViewIds.logItemAttack, ViewIds.logItemDefense };
        holder.texts = new TextView[textviewIds.length];
        for (int i = 0; i < textviewIds.length; i++) {
          holder.texts[i] = (TextView)convertView.findViewById(textviewIds[i]);
        }
        holder.buttonA = (Button)convertView.findViewById(ViewIds.logItemButtonA);
        holder.buttonA.setVisibility(View.GONE);
        holder.buttonB = (Button)convertView.findViewById(ViewIds.logItemButtonB);
        holder.buttonB.setVisibility(View.GONE);
        convertView.setTag(holder);
      } 
      else {
        holder = (LogViewHolder)convertView.getTag();
      } 
      UnitEntry info = (UnitEntry)items.get(position);
  
      // The holder is passed as the BitmapCallback. A null result leaves the default icon until
      // the holder's onBitmapLoaded sets one.
      Bitmap bitmap = BitmapCache.getSharedInstance()
          .loadImageByKey(
              (int)info.id, 
              0, holder);
      if (bitmap != null) {
        holder.icon.setImageBitmap(bitmap);
      } else {
        holder.icon.setImageResource(DrawableIds.logItemDefaultIcon);
      }
      holder.texts[0].setText(info.name);
      StringBuilder xName = new StringBuilder();
      // Level text has a leading space, as in " lv.5".
      xName.append(" lv.");
      xName.append(info.level);
      holder.texts[1].setText(xName.toString());
      StringBuilder stars = new StringBuilder();
      // One star symbol is added per count. Fewer than three characters draw white (-1) and more
      // draw yellow (-256); with a one-character symbol, count 2 is white and count 4 is yellow.
      for (int i = 0; i < info.count; i++) {
        stars.append(context.getResources().getText(
            StringIds2.starSymbol));
      }
      if (stars.length() < 3) {
        holder.texts[2].setTextColor(-1);
      }
      else {
        holder.texts[2].setTextColor(-256);
      } 
      holder.texts[2].setText(stars.toString());
  
  
  
      // load decides both the kind color and the kind text: 2 gets the highlight color and every
      // other value the normal one.
      switch (((UnitEntry)items.get(position)).load) {
        case 2:
          holder.texts[3].setTextColor(context.getResources().getColor(ColorIds.kindHighlight));
          break;
        default:
          holder.texts[3].setTextColor(context.getResources().getColor(ColorIds.kindNormal));
          break;
      } 
      
      TextView kindText = holder.texts[3];
      // load values 0 to 6 pick armyKind0 to armyKind6; any other value keeps this armyKind0
      // default.
      int kindId = StringIds2.armyKind0;
      switch (info.load) {
        case 0:
          kindId = StringIds2.armyKind0;
          break;
        case 1:
          kindId = StringIds2.armyKind1;
          break;
        case 2:
          kindId = StringIds2.armyKind2;
          break;
        case 3:
          kindId = StringIds2.armyKind3;
          break;
        case 4:
          kindId = StringIds2.armyKind4;
          break;
        case 5:
          kindId = StringIds2.armyKind5;
          break;
        case 6:
          kindId = StringIds2.armyKind6;
          break;
      } 
      kindText.setText(kindId);
      holder.texts[4].setText((new StringBuilder(String.valueOf(info.health))).toString());
      holder.texts[5].setText((new StringBuilder(String.valueOf(info.attack))).toString());
      holder.texts[6].setText((new StringBuilder(String.valueOf(info.defense))).toString());
      long armyId = ((UnitEntry)items.get(position)).id;
  
      view = convertView;
    } 
    return view;
  }
  
  /**
   * Taken once when the adapter is created; getCount and getView read this list on every call.
   */
  public ArrayList items = ((ResourceStatusMessage)NetManager.getInstance().getMessage(961)).units;
  
  private Context context;
  
  final LogTab owner;
}
