/*
 * Sends a 725 request keyed by a list row's time value and hands the reply to
 * AllianceJoinCallback. That callback receives the same row, so it can open the log page for it.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.BuildingMessage;
import com.belleria.war2victory.c.b.protocol.ListItem;

final class AllianceJoinClickListener implements View.OnClickListener {
   final AllianceMemberAdapter adapter;
   private final ListItem member;

   AllianceJoinClickListener( AllianceMemberAdapter adapter, ListItem member ) {
      this.adapter = adapter;
      this.member = member;
   }

   public final void onClick( View view ) {
      // The overlay stays up until the callback hides it when the 725 reply arrives.
      GameActivity.activeInstance.showOverlay();
      ( (BuildingMessage)NetManager.getInstance().createRequest( 725 ) ).setTimeStamp( this.member.time );
      NetManager.getInstance().send( new AllianceJoinCallback( this, member ), GameActivity.activeInstance, new int[] { 725 } );
   }
}
