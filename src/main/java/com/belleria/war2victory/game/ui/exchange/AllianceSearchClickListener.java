/*
 * Reads the name typed on AllianceSearchPage and, unless it is empty, sends it as a 728 search
 * request that AllianceSearchCallback answers.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.text.TextUtils;
import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.TextMessage;
import com.belleria.war2victory.util.DialogUtils;

final class AllianceSearchClickListener implements View.OnClickListener {
   final AllianceSearchPage owner;

   AllianceSearchClickListener( AllianceSearchPage owner ) {
      this.owner = owner;
   }

   public final void onClick( View view ) {
      String inputText = this.owner.nameInput.getText().toString();
      // TextUtils.isEmpty treats both null and "" as empty; in that case a message resource is
      // shown and nothing is sent.
      if( TextUtils.isEmpty( inputText ) ) {
         DialogUtils.showMessageRes( StringIds2.rq );
      } else {
         GameActivity.activeInstance.showOverlay();
         ( (TextMessage)NetManager.getInstance().createRequest( 728 ) ).setLabel( inputText );
         // The typed text also goes to the callback, for the apply step that may follow.
         NetManager.getInstance().send( new AllianceSearchCallback( this, inputText ), GameActivity.activeInstance, new int[] { 728 } );
      }
   }
}
