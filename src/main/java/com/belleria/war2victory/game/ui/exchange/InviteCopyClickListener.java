/*
 * Copies the invite page's code, read when that page was built, to the clipboard and confirms with
 * a short toast.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.view.View;
import android.widget.Toast;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.GameUtils;

final class InviteCopyClickListener implements View.OnClickListener {
   final AllianceInvitePage owner;

   InviteCopyClickListener( AllianceInvitePage owner ) {
      this.owner = owner;
   }

   public final void onClick( View view ) {
      GameUtils.copyToClipboard( this.owner.inviteCode );
      // A duration of 0 is Toast.LENGTH_SHORT.
      Toast.makeText( this.owner.getContext(), StringIds2.qy, 0 ).show();
   }
}
