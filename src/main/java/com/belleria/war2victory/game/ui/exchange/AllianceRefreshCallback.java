/*
 * Handles the 724 reply started from AllianceInvitePage. On success it opens an AllianceMemberPage
 * with the invite page as parent, and that page reads the fresh data in its constructor; on
 * failure it shows the error.
 */
package com.belleria.war2victory.game.ui.exchange;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class AllianceRefreshCallback implements ResultListener {
   final AllianceRefreshClickListener listener;

   AllianceRefreshCallback( AllianceRefreshClickListener listener ) {
      this.listener = listener;
   }

   public final void onResult( NetRequest request ) {
      switch( request.messageType ) {
      case 724:
         // The overlay is hidden first, so it clears in both outcomes.
         GameActivity.activeInstance.hideOverlay();
         if( request.resultCode == 1 ) {
            new AllianceMemberPage( this.listener.owner.getContext(), this.listener.owner ).show();
            return;
         }

         DialogUtils.showMessage( request.errorMessage );
      default:
      }
   }
}
