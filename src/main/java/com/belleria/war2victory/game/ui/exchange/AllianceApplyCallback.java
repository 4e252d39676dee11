/*
 * Handles the server reply to the 727 request sent by AllianceApplyClickListener. On success it
 * clears the search page's name input, shows the returned notice text and closes the page; on
 * failure it shows the error message.
 */
package com.belleria.war2victory.game.ui.exchange;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.c.b.protocol.NoticeMessage;
import com.belleria.war2victory.util.DialogUtils;

final class AllianceApplyCallback implements ResultListener {
   final AllianceApplyClickListener listener;

   AllianceApplyCallback( AllianceApplyClickListener listener ) {
      this.listener = listener;
   }

   /**
    * Replies of any other message type are ignored. For a 727 reply the overlay is hidden before
    * either branch runs, so it comes down on both success and failure.
    */
   public final void onResult( NetRequest request ) {
      switch( request.messageType ) {
      case 727:
         GameActivity.activeInstance.hideOverlay();
         if( request.resultCode == 1 ) {
            NoticeMessage noticeMessage = (NoticeMessage)request;
            this.listener.owner.nameInput.setText( "" );
            DialogUtils.showMessage( noticeMessage.getText() );
            GameActivity.activeInstance.hideFloatingPermanently();
            this.listener.owner.exit();
            return;
         }

         DialogUtils.showMessage( request.errorMessage );
      default:
      }
   }
}
