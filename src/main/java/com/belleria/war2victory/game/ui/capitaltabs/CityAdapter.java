/*
 * Fills CityTab's list with one row per region in the type-961 ResourceStatusMessage. Each row
 * shows the region's id and type name beside its x/y pair, and recycled rows reuse their
 * CityViewHolder tags.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.RegionEntry;
import com.belleria.war2victory.net.message.ResourceStatusMessage;

final class CityAdapter extends BaseAdapter {
  public CityAdapter(final CityTab tab) {
    super();
    // Fetched once here; getCount and getView read its regions list on every call.
    city = ((ResourceStatusMessage)NetManager.getInstance().getMessage(961));
    this.tab = tab;
  }
  
  @Override
  public int getCount() {
    return city.regions.size();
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
    CityViewHolder holder = null;
    // A null convertView gets a newly inflated row with its views cached in a holder. Otherwise
    // the recycled row's holder is reused.
    if (convertView == null) {
      convertView = LayoutInflater.from(tab.getContext()).inflate(LayoutIds2.capitalCityItem, null);
      holder = new CityViewHolder(this);
      holder.nameText = (TextView)convertView.findViewById(ViewIds.cityItemName);
      holder.countText = (TextView)convertView.findViewById(ViewIds.cityItemCount);
      convertView.setTag(holder);
    } 
    else {
      holder = (CityViewHolder)convertView.getTag();
    } 
    RegionEntry entry = (RegionEntry)city.regions.get(position);
    StringBuilder name = new StringBuilder();
    // The name reads id, dash, type name: id 7 gives "7-" followed by entry.typeName().
    name.append(entry.id);
    name.append("-");
    name.append(entry.typeName());
    holder.nameText.setText(name.toString());
    StringBuilder countString = new StringBuilder();
    // The count text is x over y: x 3 and y 10 give "3/10".
    countString.append(entry.x);
    countString.append("/");
    countString.append(entry.y);
    holder.countText.setText(countString.toString());
    return convertView;
  }
  
  ResourceStatusMessage city;
  
  final CityTab tab;
}
