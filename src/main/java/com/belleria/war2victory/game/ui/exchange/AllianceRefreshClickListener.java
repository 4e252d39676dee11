/*
 * Sends a 724 request initialised with 1 and passes the reply to AllianceRefreshCallback, which
 * opens the member page.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.ArmyMessage;

final class AllianceRefreshClickListener implements View.OnClickListener {
   final AllianceInvitePage owner;

   AllianceRefreshClickListener( AllianceInvitePage owner ) {
      this.owner = owner;
   }

   public final void onClick( View view ) {
      GameActivity.activeInstance.showOverlay();
      ( (ArmyMessage)NetManager.getInstance().createRequest( 724 ) ).init( 1 );
      NetManager.getInstance().send( new AllianceRefreshCallback( this ), GameActivity.activeInstance, new int[] { 724 } );
   }
}
