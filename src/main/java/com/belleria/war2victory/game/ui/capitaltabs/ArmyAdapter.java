/*
 * Fills ArmyTab's list with one row per entry in the buildings list of the type-961
 * ResourceStatusMessage. Each row shows an icon, a name and a comma-formatted count. entry.first
 * picks the slot in the CodeTables arrays, and the type-206 contribution picks the icon table and
 * the name row. GameConfig.retryLimit chooses between two groups of name tables.
 */
package com.belleria.war2victory.game.ui.capitaltabs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.PairEntry;
import com.belleria.war2victory.net.message.ResourceStatusMessage;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

final class ArmyAdapter extends BaseAdapter {
  public ArmyAdapter(final ArmyTab armyTab) {
    super();
    this.tab = armyTab;
  }
  
  @Override
  public int getCount() {
    // Read on each call, so the notifyDataSetChanged in ArmyTab.refresh3 picks up a changed
    // buildings list.
    return legion.buildings.size();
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
    ArmyViewHolder holder = null;
    if (convertView == null) {
      convertView = LayoutInflater.from(tab.getContext()).inflate(LayoutIds2.capitalArmyItem, null);
      holder = new ArmyViewHolder(this);
      holder.icon = (ImageView)convertView.findViewById(ViewIds.armyItemIcon);
      holder.nameText = (TextView)convertView.findViewById(ViewIds.armyItemName);
      holder.countText = (TextView)convertView.findViewById(ViewIds.armyItemCount);
      convertView.setTag(holder);
    } 
    else {
      holder = (ArmyViewHolder)convertView.getTag();
    } 
    // entry.first is one-based. For example, first 3 with contribution 0 gives icon codeTableE[2]
    // and name codeTableGroupsA[0][2], or codeTableGroupsB[0][2] when retryLimit is 38 or 39.
    PairEntry entry = (PairEntry)legion.buildings.get(position);
    int teamType = 
        ((GameStatePacket)NetManager.getInstance().getMessage(206)).contribution;
    // Zero picks codeTableE and any other contribution picks codeTableF. The same value also
    // indexes the row of the name tables below.
    if (teamType == 0) {
      holder.icon.setImageResource(CodeTables.codeTableE[entry.first - 1]);
    } else {
      holder.icon.setImageResource(CodeTables.codeTableF[entry.first - 1]);
    }
    if (GameConfig.retryLimit != 38 && GameConfig.retryLimit != 39) {
      holder.nameText.setText(CodeTables.codeTableGroupsA[teamType][entry.first - 1]);
    } else {
      holder.nameText.setText(CodeTables.codeTableGroupsB[teamType][entry.first - 1]);
    }
    holder.countText.setText(GameUtils.formatNumberWithCommas(entry.second));
    return convertView;
  }
  
  /**
   * Fetched when the adapter is created; it is the message type that CapitalInfoView requests
   * before opening the tabs.
   */
  ResourceStatusMessage legion = ((ResourceStatusMessage)NetManager.getInstance().getMessage(961));
  
  final ArmyTab tab;
}
