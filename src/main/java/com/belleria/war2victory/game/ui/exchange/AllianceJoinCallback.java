/*
 * Handles the reply to the 725 request. On success it opens an AllianceLogPage for the chosen
 * row's time value, with the adapter's owner page as parent; otherwise it shows the server error.
 */
package com.belleria.war2victory.game.ui.exchange;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.c.b.protocol.ListItem;
import com.belleria.war2victory.util.DialogUtils;

final class AllianceJoinCallback implements ResultListener {
   final AllianceJoinClickListener listener;
   private final ListItem member;

   AllianceJoinCallback( AllianceJoinClickListener listener, ListItem member ) {
      this.listener = listener;
      this.member = member;
   }

   public final void onResult( NetRequest request ) {
      switch( request.messageType ) {
      case 725:
         if( request.resultCode == 1 ) {
            new AllianceLogPage( this.listener.adapter.context, this.listener.adapter.owner, this.member.time ).show();
         } else {
            DialogUtils.showMessage( request.errorMessage );
         }

         // The overlay is hidden after either outcome, so it is removed even when the log page
         // opens.
         GameActivity.activeInstance.hideOverlay();
      default:
      }
   }
}
