/*
 * Adapts the item list held by the 724 request object into rows, each showing an entry's name and
 * description and two buttons. Each row binds one button to MemberDetailClickListener and the
 * other to AllianceJoinClickListener for that entry. notifyDataSetChanged rereads the list from
 * the request object first, so the rows follow whatever the latest 724 reply stored there.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.ArmyMessage;
import com.belleria.war2victory.c.b.protocol.ListItem;
import com.belleria.war2victory.game.ui.page.BasePage;

import java.util.List;

public final class AllianceMemberAdapter extends BaseAdapter {
   private List items;
   Context context;
   BasePage owner;

   public AllianceMemberAdapter( Context context, BasePage owner ) {
      this.context = context;
      this.owner = owner;
      this.loadItems();
   }

   /**
    * Takes the list reference from the request object; getCount would throw if getItems returned
    * null.
    */
   private void loadItems() {
      this.items = ( (ArmyMessage)NetManager.getInstance().createRequest( 724 ) ).getItems();
   }

   public final int getCount() {
      return this.items.size();
   }

   public final Object getItem( int position ) {
      Object item = null;
      // Out-of-range positions return null instead of throwing; with three items, position 3 gives
      // null.
      if( position >= 0 && position <= this.items.size() - 1 ) {
         item = this.items.get( position );
      }

      return item;
   }

   public final long getItemId(int position ) {
      long id = -1L;
      // The row id is the entry's time value, or -1 for a position outside the list.
      if( position >= 0 && position <= this.items.size() - 1 ) {
         id = ( (ListItem)this.items.get( position ) ).time;
      }

      return id;
   }

   public final View getView( int position, View convertView, ViewGroup parent ) {
      AllianceMemberViewHolder holder = null;
      ListItem listItem;
      // A row view is inflated only when there is none to recycle. Its holder is kept in the tag,
      // so later binds skip findViewById.
      if( convertView == null ) {
         holder = new AllianceMemberViewHolder( this );
         convertView = View.inflate( this.context, LayoutIds2.ct, null );
         holder.nameText = (TextView)convertView.findViewById( ViewIds.wf );
         holder.infoText = (TextView)convertView.findViewById( ViewIds.wd );
         holder.joinButton = (Button)convertView.findViewById( ViewIds.yk );
         holder.detailButton = (Button)convertView.findViewById( ViewIds.lJ );
         convertView.setTag( holder );
      } else {
         holder = (AllianceMemberViewHolder)convertView.getTag();
      }

      listItem = (ListItem)this.items.get( position );
      holder.nameText.setText( listItem.name );
      holder.infoText.setText( listItem.description );
      // Listeners are recreated on every bind, because a recycled row may now show a different
      // entry.
      holder.joinButton.setOnClickListener( new MemberDetailClickListener( this, listItem ) );
      holder.detailButton.setOnClickListener( new AllianceJoinClickListener( this, listItem ) );
      return convertView;
   }

   public final void notifyDataSetChanged() {
      // The reload must come before the superclass call, so the list redraws from the new data.
      this.loadItems();
      super.notifyDataSetChanged();
   }
}
