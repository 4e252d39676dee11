/*
 * Shows the overlay and starts a DataLoader load for one member row; MemberDetailCallback hides
 * the overlay when the load reports done.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.c.b.protocol.ListItem;
import com.belleria.war2victory.game.ui.detail2.DataLoader;

final class MemberDetailClickListener implements View.OnClickListener {
   final AllianceMemberAdapter adapter;
   /**
    * The row captured at bind time, passed on to the callback.
    */
   private final ListItem member;

   MemberDetailClickListener( AllianceMemberAdapter adapter, ListItem member ) {
      this.adapter = adapter;
      this.member = member;
   }

   public final void onClick( View view ) {
      GameActivity.activeInstance.showOverlay();
      ( new DataLoader() ).load( new MemberDetailCallback( this, member ) );
   }
}
