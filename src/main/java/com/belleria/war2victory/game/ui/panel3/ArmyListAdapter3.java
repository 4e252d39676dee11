/*
 * Lists the tech tasks from TaskManager. Each row shows an icon, a colour-coded label, the
 * record's fields and a GMT time, with a button that hands the record to ArmyItemClickListener2.
 * The zero-item case is handled in both getCount and getView. New tasks appear only after
 * loadItems is called again, because notifyDataSetChanged is not overridden to reload.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.util.BitmapLoader;
import com.belleria.war2victory.util.GameUtils;

import java.util.List;

final class ArmyListAdapter3 extends BaseAdapter {
   List items;
   final PagedTabPanel owner;

   public ArmyListAdapter3( PagedTabPanel owner ) {
      this.owner = owner;
      this.loadItems();
   }

   public final void loadItems() {
      this.items = TaskManager.getInstance().getTechTasks();
   }

   // An empty list still shows one row: the placeholder view.
   public final int getCount() {
      int count = this.items.size();
      if( count <= 0 ) {
         count = 1;
      }

      return count;
   }

   public final Object getItem( int position ) {
      return this.items.get( position );
   }

   public final long getItemId( int position ) {
      return (long)position;
   }

   public final View getView( int position, View convertView, ViewGroup parent ) {
      View view = null;
      // The placeholder row is inflated fresh each time and is not recycled.
      if( this.items.size() <= 0 ) {
         view = View.inflate( this.owner.getContext(), LayoutIds2.cO, null );
         ( (TextView)view.findViewById( ViewIds.th ) ).setText( StringIds2.iu );
      } else {
         Object holder = null;
         // Recycled rows are reused unless their id is ns.
         if( convertView != null && convertView.getId() != ViewIds.ns ) {
            holder = (ItemHolder)convertView.getTag();
         } else {
            holder = new ItemHolder();
            convertView = ItemViews.createView( (ItemHolder)holder );
         }

         view = convertView;
         UnitRecord unitRecord = (UnitRecord)this.items.get( position );
         ( (ItemHolder)holder ).icon.setImageBitmap( BitmapLoader.loadBitmapById( PagedTabPanel.toButtonLabel(unitRecord.index ) ) );
         // This resource colour is always replaced, because every branch of the switch below
         // assigns one, including the default.
         int textColor = this.owner.getContext().getResources().getColor( ColorIds.d );
         switch( unitRecord.index ) {
         case -5:
         case -4:
         case -3:
         case 1:
         case 2:
         case 11:
            // Colours are ARGB ints. For example, index 1 gives -65536, which is opaque red, and
            // an index of 5 falls through to the default branch.
            textColor = -65536;
            break;
         case 0:
            textColor = -2687232;
            break;
         default:
            textColor = -10752;
         }

         ( (ItemHolder)holder ).nameView.setText( unitRecord.label );
         ( (ItemHolder)holder ).nameView.setTextColor( textColor );
         ( (ItemHolder)holder ).levelView.setText( StringIds2.ip );
         ( (ItemHolder)holder ).valueView.setText( unitRecord.name + "[" + unitRecord.cost + "," + unitRecord.count + "]" );
         ( (ItemHolder)holder ).detailView.setText( unitRecord.extra + "[" + unitRecord.x + "," + unitRecord.y + "]" );
         ( (ItemHolder)holder ).extraView.setText( StringIds2.by );
         ( (ItemHolder)holder ).timeView.setText( GameUtils.formatDateTimeGmt( unitRecord.stamp ) );
         ( (ItemHolder)holder ).actionButton.setOnClickListener( new ArmyItemClickListener2( this, position ) );
      }

      return view;
   }
}
