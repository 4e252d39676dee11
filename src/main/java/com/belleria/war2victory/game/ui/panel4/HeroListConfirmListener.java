/*
 * Confirm action for the HeroListPanel button. It shows the overlay and puts a new ChoiceMessage,
 * holding the selected hero's id and choice 1, into the owning tab's pendingOrder. It then gives
 * the panel handler 19, whose handle call receives that message.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.ChoiceMessage;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class HeroListConfirmListener implements android.view.View.OnClickListener {
    final HeroListButtonListener listener;

    HeroListConfirmListener(HeroListButtonListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.showOverlay();
        // The message must be stored before setHandler, because HeroListPanel.setHandler passes
        // owner.pendingOrder to the handler.
        listener.panel.owner.pendingOrder = new ChoiceMessage();
        listener.panel.owner.pendingOrder.value = listener.panel.selectedHero.id;
        listener.panel.owner.pendingOrder.choice = 1;
        listener.panel.setHandler(HandlerRegistry.getInstance().getHandler(19));
    }
}
