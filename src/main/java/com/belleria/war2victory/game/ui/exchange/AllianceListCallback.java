/*
 * Handles the 724 reply to a value sent from AllianceMemberPage.setValue. On success the page
 * reloads its data and views; on failure the error is shown.
 */
package com.belleria.war2victory.game.ui.exchange;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class AllianceListCallback implements ResultListener {
   final AllianceMemberPage page;

   AllianceListCallback( AllianceMemberPage page ) {
      this.page = page;
   }

   public final void onResult( NetRequest request ) {
      switch( request.messageType ) {
      case 724:
         if( request.resultCode == 1 ) {
            // The refresh runs before the overlay is hidden, so the reloaded list is already in
            // place when the overlay goes away.
            this.page.refresh();
            GameActivity.activeInstance.hideOverlay();
            return;
         }

         GameActivity.activeInstance.hideOverlay();
         DialogUtils.showMessage( request.errorMessage );
      default:
      }
   }
}
