/*
 * Handles the second option button on a TablePage by sending a text-flag request with the table's
 * label and flag 2 through the registry handler for id 92. Setting selectedOption to 0 makes
 * TablePage.setHandler send otherRequest.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.TextFlagMessage;

final class SelectSecondOptionClickListener implements View.OnClickListener {
    final TablePage page;

    SelectSecondOptionClickListener(TablePage tablePage) {
        page = tablePage;
    }

    @Override
    public final void onClick(View view) {
        page.otherRequest = new TextFlagMessage();
        page.otherRequest.text = page.data.info.label;
        page.otherRequest.flag = 2;
        page.selectedOption = 0;
        page.setHandler(HandlerRegistry.getInstance().getHandler(92));
    }
}
