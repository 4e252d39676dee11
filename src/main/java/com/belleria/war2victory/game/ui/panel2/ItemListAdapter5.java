/*
 * Adapter for ListPanel2 that draws rows from the GridListMessage cached as packet 959. Each row
 * shows name, description, a formatted price and x, plus two buttons: the action button opens a
 * MessagePage through OpenDetailClickListener, and the info button fills selected through
 * SelectItemClickListener, which then passes it to handler 88 through setHandler. Action button
 * visibility depends on owner.mode and on the region in packet 206.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MailMessage;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.GridItem;
import com.belleria.war2victory.net.message.GridListMessage;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

final class ItemListAdapter5 extends BaseAdapter implements HandlerSetter{
final ListPanel2 owner;
    /**
     * Fetched once in the constructor and never fetched again; ListPanel2.refreshTab redraws from
     * this same reference.
     */
    GridListMessage data;
    /**
     * Set by SelectItemClickListener just before it calls setHandler, which passes it on.
     */
    MailMessage selected;
    
    public ItemListAdapter5(ListPanel2 listPanel)
    {
       this.owner = listPanel;
      this.data = ((GridListMessage)NetManager.getInstance().getPacket(959));
    }
    
    @Override
    public final int getCount()
    {
      // The count comes from data.count, so data.items must hold at least that many items.
      return this.data.count;
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
      // Fetched on every call, so the region comparison always uses the current packet 206.
      GameStatePacket statePacket = (GameStatePacket)NetManager.getInstance().getPacket(206);
      ItemViewHolder6 holder;
      // A new row inflates its layout and caches its child views in the tag; a recycled row reuses
      // them, so every bound field below must be set on each call to overwrite the previous row's
      // values.
      if (convertView == null)
      {
        holder = new ItemViewHolder6(this);
        convertView = View.inflate(this.owner.context, LayoutIds2.list_item, null);
        holder.nameView = ((TextView)convertView.findViewById(ViewIds.list_item_name));
        holder.descView = ((TextView)convertView.findViewById(ViewIds.list_item_desc));
        holder.levelView = ((TextView)convertView.findViewById(ViewIds.list_item_level));
        holder.countView = ((TextView)convertView.findViewById(ViewIds.list_item_count));
        holder.infoButton = ((Button)convertView.findViewById(ViewIds.list_item_info_button));
        holder.actionButton = ((Button)convertView.findViewById(ViewIds.list_item_action_button));
        convertView.setTag(holder);
      }
      else
      {
        holder = (ItemViewHolder6)convertView.getTag();
      }
      if ((this.owner.mode == 4) || (this.owner.mode == 3)) {
        holder.actionButton.setVisibility(View.GONE);
      }
      GridItem gridItem = (GridItem)this.data.items.get(position);
      // The row that matches the current region gets no action button, nor does any row in mode 3 or 4. Every other row shows it.
      if ((this.owner.mode == 4) || (this.owner.mode == 3) || gridItem.name.equals(statePacket.region)) {
        holder.actionButton.setVisibility(View.GONE);
      } else {
        holder.actionButton.setVisibility(View.VISIBLE);
      }
      holder.nameView.setText(gridItem.name);
      holder.descView.setText(gridItem.desc);
      // price is shown formatted as a remaining time by GameUtils.
      holder.levelView.setText(GameUtils.formatRemainingTime(gridItem.price));
      // x is turned into a string first, because setText with a bare int would be read as a string
      // resource id.
      holder.countView.setText(gridItem.x+"");
      // New listeners are made on each bind so a recycled row acts on the item it shows now, not
      // the one it first showed.
      holder.actionButton.setOnClickListener(new OpenDetailClickListener(this, gridItem));
      holder.infoButton.setOnClickListener(new SelectItemClickListener(this, gridItem));
      return convertView;
    }
    
    @Override
    public final long getItemId(int position)
    {
      return position;
    }
    
    /**
     * Returns the boxed position; the adapter never hands out the GridItem itself.
     */
    @Override
    public final Object getItem(int position)
    {
      return Integer.valueOf(position);
    }
    
    
    /**
     * Only called from SelectItemClickListener, after it has set selected.
     */
    @Override
    public final void setHandler(MessageHandler messageHandler)
    {
      messageHandler.handle(this.selected);
    }
    
    
  }
