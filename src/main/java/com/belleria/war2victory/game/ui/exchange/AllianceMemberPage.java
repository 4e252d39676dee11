/*
 * Page showing the member list from the 724 request object, with a QuantityPicker footer whose
 * current and maximum values come from that object's status and health fields. setValue, the
 * QuantityCallback entry point, sends a new 724 request with the chosen value.
 * AllianceListCallback then calls refresh, which rereads the fields, redraws the adapter, switches
 * between the list and the empty-state text, and refreshes the picker.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.ArmyMessage;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.dialog.QuantityCallback;
import com.belleria.war2victory.game.ui.dialog.QuantityPicker;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

import java.util.List;

public final class AllianceMemberPage extends BottomBarPage implements QuantityCallback {
   private int memberCount;
   private int maxMembers;
   private String emptyMessage;
   private List members;
   private AllianceMemberAdapter memberAdapter;
   private ListView memberList;
   private TextView emptyText;
   private QuantityPicker invitePanel;

   public AllianceMemberPage( Context context, BasePage parent ) {
      super( context, parent );
      this.setTitleRes( StringIds2.qY );
      this.loadData();
      this.build();
   }

   /**
    * Copies the values at call time; the fields do not change until loadData runs again.
    */
   private void loadData() {
      ArmyMessage armyMessage = (ArmyMessage)NetManager.getInstance().createRequest( 724 );
      this.memberCount = armyMessage.getStatus();
      this.maxMembers = armyMessage.getHealth();
      this.emptyMessage = armyMessage.getTitle();
      this.members = armyMessage.getItems();
   }

   private void refreshVisibility() {
      // Both views exist only after createContentView has run, so a call before that does nothing.
      if( this.emptyText != null && this.memberList != null ) {
         if( this.members.size() <= 0 ) {
            this.emptyText.setText( this.emptyMessage );
            // Exactly one of the empty text and the list is shown.
            this.emptyText.setVisibility( 0 );
            // 8 is View.GONE, so the hidden view takes no space; 0 is View.VISIBLE.
            this.memberList.setVisibility( 8 );
         } else {
            this.emptyText.setVisibility( 8 );
            this.memberList.setVisibility( 0 );
         }
      }
   }

   /**
    * The overlay stays up until AllianceListCallback handles the 724 reply.
    */
   public final void setValue( int value ) {
      GameActivity.activeInstance.showOverlay();
      ( (ArmyMessage)NetManager.getInstance().createRequest( 724 ) ).init( value );
      NetManager.getInstance().send( new AllianceListCallback( this ), GameActivity.activeInstance, new int[] { 724 } );
   }

   public final View createFooterView() {
      this.invitePanel = new QuantityPicker( this.getContext(), this );
      return this.invitePanel.getView();
   }

   public final void refresh() {
      // The data is reloaded before the adapter and views are updated, so all of them read the
      // same reply.
      this.loadData();
      if( this.memberAdapter != null ) {
         this.memberAdapter.notifyDataSetChanged();
      }

      this.refreshVisibility();
      // The picker exists only once createFooterView has run.
      if( this.invitePanel != null ) {
         this.invitePanel.refresh();
      }
   }

   /**
    * getValue and getMax feed the picker from the last loaded status and health values.
    */
   public final int getValue() {
      return this.memberCount;
   }

   public final int getMax() {
      return this.maxMembers;
   }

   public final View createContentView() {
      ViewGroup layout = (ViewGroup)View.inflate( this.getContext(), LayoutIds2.cu, null );
      this.emptyText = (TextView)layout.findViewById( ViewIds.rW );
      this.memberList = ListViewFactory.createEmptyListView();
      this.memberAdapter = new AllianceMemberAdapter( this.getContext(), this );
      this.memberList.setAdapter( this.memberAdapter );
      layout.addView( this.memberList );
      // Sets the initial visibility now that both views exist.
      this.refreshVisibility();
      return layout;
   }

   public final void onTransitionEnd() {
   }
}
