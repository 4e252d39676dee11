/*
 * Sends a 727 request carrying the name found by the search, and shows the overlay until
 * AllianceApplyCallback handles the reply.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.NoticeMessage;

final class AllianceApplyClickListener implements View.OnClickListener {
   final AllianceSearchPage owner;
   private final String name;

   AllianceApplyClickListener( AllianceSearchPage owner, String name ) {
      this.owner = owner;
      this.name = name;
   }

   public final void onClick( View view ) {
      GameActivity.activeInstance.showOverlay();
      ( (NoticeMessage)NetManager.getInstance().createRequest( 727 ) ).setLabel( this.name );
      NetManager.getInstance().send( new AllianceApplyCallback( this ), GameActivity.activeInstance, new int[] { 727 } );
   }
}
