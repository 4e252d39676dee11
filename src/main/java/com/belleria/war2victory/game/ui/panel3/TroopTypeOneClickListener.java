/*
 * Fills the tab's shared state for message 112, with a Counter made from 1 and the tab's listener
 * as page. It then sets the handler registered for 112 on the tab. The state is filled before
 * setHandler is called.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.game.notice.Counter;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class TroopTypeOneClickListener implements View.OnClickListener {
   final TroopTab owner;

   TroopTypeOneClickListener( TroopTab owner ) {
      this.owner = owner;
   }

   public final void onClick( View view ) {
      this.owner.state.messageId = 112;
      Counter counter = new Counter( (byte)1 );
      this.owner.state.counter = counter;
      this.owner.state.page = owner.getListener();
      this.owner.setHandler( HandlerRegistry.getInstance().getHandler( 112 ) );
   }
}
