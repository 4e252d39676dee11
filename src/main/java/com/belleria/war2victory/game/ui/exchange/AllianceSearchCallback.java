/*
 * Handles the 728 search reply. On success it shows the returned text in a clickable dialog, and a
 * click sends the apply request for the searched name; on failure it shows the error.
 */
package com.belleria.war2victory.game.ui.exchange;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.c.b.protocol.TextMessage;
import com.belleria.war2victory.util.DialogUtils;

final class AllianceSearchCallback implements ResultListener {
   final AllianceSearchClickListener listener;
   /**
    * The name the user typed, kept so the apply request uses the same text even if the input
    * changes afterwards.
    */
   private final String searchName;

   AllianceSearchCallback( AllianceSearchClickListener listener, String searchName ) {
      this.listener = listener;
      this.searchName = searchName;
   }

   public final void onResult( NetRequest request ) {
      switch( request.messageType ) {
      case 728:
         GameActivity.activeInstance.hideOverlay();
         if( request.resultCode == 1 ) {
            TextMessage textMessage = (TextMessage)request;
            DialogUtils.showClickable( textMessage.getText(), new AllianceApplyClickListener( this.listener.owner, this.searchName ) );
            return;
         }

         DialogUtils.showMessage( request.errorMessage );
      default:
      }
   }
}
