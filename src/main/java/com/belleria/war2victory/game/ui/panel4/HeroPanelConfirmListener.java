/*
 * Confirm action for the HeroPanelTab button. It shows the overlay and builds a ChoiceMessage with
 * choice 0 and the id of the hero at the wheel's current position. It stores that message as the
 * tab's pendingOrder and gives the list panel handler 19, which receives the message. Finally it
 * asks the activity to refresh its message view.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.ChoiceMessage;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.net.packet.world.UnitInfo;

final class HeroPanelConfirmListener implements android.view.View.OnClickListener {
    final HeroPanelButtonListener listener;

    HeroPanelConfirmListener(HeroPanelButtonListener panel) {
        listener = panel;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.showOverlay();
        listener.tab.pendingOrder = new ChoiceMessage();
        // The wheel index maps straight into heroes because refreshHeroes builds both from the
        // same list. HeroPanelTab.refresh3 disables the button when heroes is empty.
        listener.tab.pendingOrder.value = ((UnitInfo) listener.tab.listPanel.heroes.get(listener.tab.listPanel.wheel.getCurrentItem())).id;
        listener.tab.pendingOrder.choice = 0;
        listener.tab.listPanel.setHandler(HandlerRegistry.getInstance().getHandler(19));

        GameActivity.activeInstance.refreshMessageView();
    }
}
