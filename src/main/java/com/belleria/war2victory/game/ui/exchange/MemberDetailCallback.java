/*
 * Runs when DataLoader reports that it is done for a member row. It removes the overlay that
 * MemberDetailClickListener showed, opens a RecruitWindow constructed with an empty string, and
 * shows the row's name in it.
 */
package com.belleria.war2victory.game.ui.exchange;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.c.b.protocol.ListItem;
import com.belleria.war2victory.game.ui.detail2.LoadCallback;
import com.belleria.war2victory.game.ui.detail2.RecruitWindow;

final class MemberDetailCallback implements LoadCallback {
   final MemberDetailClickListener listener;
   private final ListItem member;

   MemberDetailCallback( MemberDetailClickListener listener, ListItem member ) {
      this.listener = listener;
      this.member = member;
   }

   public final void onDone() {
      GameActivity.activeInstance.hideOverlay();
      RecruitWindow window = new RecruitWindow( GameActivity.activeInstance, "" );
      window.showAnimated( false );
      window.showMessage( this.member.name );
   }
}
