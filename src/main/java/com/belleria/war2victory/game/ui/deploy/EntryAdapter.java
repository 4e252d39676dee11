/*
 * Feeds ListTab's list with one row per ArrayPacket entry, up to data.count. Each row shows name
 * plus guild, level, rank and a label chosen by state. Each row also wires reinforce and recall
 * buttons to listeners that keep the row position. Rows are recycled through a RowHolder stored as
 * the view tag.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.packet.game.ArrayEntry;

final class EntryAdapter extends BaseAdapter {
   final ListTab parent;
   /**
    * Indexed by entry state, so state must be 0 or 1; state 1 picks the second string.
    */
   int[] labels = new int[]{StringIds2.dv, StringIds2.du};

   EntryAdapter(ListTab parent) {
      this.parent = parent;
   }

   @Override
   public final int getCount() {
      // getView reads entries at every position below count, so entries must hold at least count
      // items.
      return this.parent.data.count;
   }

   @Override
   public final Object getItem(int position) {
      // Items are bare positions; listeners look the entry up in the packet themselves.
      return Integer.valueOf(position);
   }

   @Override
   public final long getItemId(int position) {
      return (long)position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup group) {
      RowHolder holder;
      // Only a missing convertView is inflated; its child views are found once and kept in the
      // tag.
      if(convertView == null) {
         convertView = LayoutInflater.from(this.parent.context).inflate(LayoutIds2.fc, (ViewGroup)null);
         holder = new RowHolder(this);
         holder.name = (TextView)convertView.findViewById(ViewIds.xb);
         holder.action = (TextView)convertView.findViewById(ViewIds.xc);
         holder.status = (TextView)convertView.findViewById(ViewIds.xa);
         holder.amount = (TextView)convertView.findViewById(ViewIds.wZ);
         holder.reinforceButton = (Button)convertView.findViewById(ViewIds.wY);
         holder.recallButton = (Button)convertView.findViewById(ViewIds.wX);
         convertView.setTag(holder);
      } else {
         holder = (RowHolder)convertView.getTag();
      }

      String title = ((ArrayEntry)this.parent.data.entries.get(position)).name;
      String subtitle = ((ArrayEntry)this.parent.data.entries.get(position)).guild;
      holder.name.setText((new StringBuilder(String.valueOf(title))).append(" ").append(subtitle).toString());
      holder.status.setText("" + ((ArrayEntry)this.parent.data.entries.get(position)).level);
      holder.amount.setText("" + ((ArrayEntry)this.parent.data.entries.get(position)).rank);
      holder.action.setText(this.labels[((ArrayEntry)this.parent.data.entries.get(position)).state]);
      boolean reinforceEnabled;
      // Reinforce is enabled only for state-1 entries while the packet's mode is 1; recall is
      // enabled for any state-1 entry.
      if(((ArrayEntry)this.parent.data.entries.get(position)).state == 1 && this.parent.data.mode == 1) {
         reinforceEnabled = true;
      } else {
         reinforceEnabled = false;
      }

      boolean recallEnabled;
      if(((ArrayEntry)this.parent.data.entries.get(position)).state == 1) {
         recallEnabled = true;
      } else {
         recallEnabled = false;
      }

      holder.reinforceButton.setEnabled(reinforceEnabled);
      holder.recallButton.setEnabled(recallEnabled);
      // Listeners are replaced on every bind, so a recycled row's buttons act on the position it
      // now shows.
      holder.reinforceButton.setOnClickListener(new ReinforceClickListener(this, position));
      holder.recallButton.setOnClickListener(new RecallClickListener(this, position));
      return convertView;
   }
}
