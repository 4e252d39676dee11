/*
 * Shows the text read from the 723 request object, with one button to copy that text and one to
 * load the member list. The text is read once in the constructor, before build. Because refresh
 * does nothing, the text stays fixed while the page is open.
 */
package com.belleria.war2victory.game.ui.exchange;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.NameMessage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class AllianceInvitePage extends BottomBarPage {
   String inviteCode;

   public AllianceInvitePage( Context context ) {
      super( context, (BasePage)null );
      this.inviteCode = "";
      this.setTitleRes( StringIds2.ro );
      // The empty default is replaced by the text held in the 723 request object at construction
      // time.
      this.inviteCode = ((NameMessage)NetManager.getInstance().createRequest( 723 )).getText();
      this.build();
   }

   public final View createFooterView() {
      return null;
   }

   public final void refresh() {
   }

   public final View createContentView() {
      View view = View.inflate( this.getContext(), LayoutIds2.cU, null );
      ( (TextView)view.findViewById( ViewIds.nT ) ).setText( new StringBuilder( String.valueOf( this.getContext().getString( StringIds2.rp ) ) ).append( this.inviteCode ).toString() );
      ( (Button)view.findViewById( ViewIds.hR ) ).setOnClickListener( new InviteCopyClickListener( this ) );
      ( (Button)view.findViewById( ViewIds.lH ) ).setOnClickListener( new AllianceRefreshClickListener( this ) );
      return view;
   }

   public final void onTransitionEnd() {
   }
}
