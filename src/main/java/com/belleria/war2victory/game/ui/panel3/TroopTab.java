/*
 * Tab panel whose header has four buttons: two open list panels, and two set up a 112 handler with
 * different counters. Its content is a list with no dividers, backed by ArmyListAdapter. refresh3
 * reloads the adapter's data and then notifies it, so the list redraws from that data.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.ListViewFactory;

public final class TroopTab extends ObserverPanel {
   private ListView listView;

   public TroopTab( Context context, int index ) {
      super( context, index );
   }

   public final View createView() {
      RelativeLayout layout = (RelativeLayout)View.inflate( this.getContext(), LayoutIds2.cM, null );
      ( (Button)layout.findViewById( ViewIds.dV ) ).setOnClickListener( new OpenItemListClickListener( this ) );
      ( (Button)layout.findViewById( ViewIds.dU ) ).setOnClickListener( new OpenListClickListener( this ) );
      ( (Button)layout.findViewById( ViewIds.dD ) ).setOnClickListener( new TroopTypeTwoClickListener( this ) );
      ( (Button)layout.findViewById( ViewIds.dM ) ).setOnClickListener( new TroopTypeOneClickListener( this ) );
      return layout;
   }

   public final View createTabContent(String tag) {
      this.listView = ListViewFactory.createListView( new ArmyListAdapter( this ) );
      // A divider height of zero makes the rows sit flush against each other.
      this.listView.setDividerHeight( 0 );
      return this.listView;
   }

   public final void refresh3() {
      // Depends on createTabContent having run first; until then listView is null.
      ArmyListAdapter listAdapter = (ArmyListAdapter)this.listView.getAdapter();
      listAdapter.reloadData();
      listAdapter.notifyDataSetChanged();
   }
}
