/*
 * Builds a StatusMessage with status 2 and the page's current bonusAmount and stores it on the
 * harvest page. It then hands the handler registered under 38 to the page, whose setHandler passes
 * that stored message to it.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.StatusMessage;

final class CityIconHarvestClickListener implements View.OnClickListener {
    final CityIconHarvestPage page;

    CityIconHarvestClickListener(final CityIconHarvestPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        this.page.request = new StatusMessage();
        this.page.request.status = 2;
        this.page.request.value = this.page.bonusAmount;
        MessageHandler handler = HandlerRegistry.getInstance()
                .getHandler(38);
        // The request must be stored on the page before this call, because setHandler reads
        // page.request instead of taking the message as an argument.
        this.page.setHandler(handler);
    }
}
