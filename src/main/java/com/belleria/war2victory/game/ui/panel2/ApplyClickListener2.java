/*
 * Handles the apply button on a TablePage by building a score request from the page's target id
 * and passing it, through the page, to the registry handler for id 74.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.ScoreMessage;

final class ApplyClickListener2 implements View.OnClickListener {
    final TablePage page;

    ApplyClickListener2(TablePage tablePage) {
        page = tablePage;
    }

    @Override
    public final void onClick(View view) {
        page.selfRequest = new ScoreMessage();
        page.selfRequest.score = page.targetId;
        // The value 1 makes TablePage.setHandler send selfRequest rather than otherRequest, so the
        // request must be set before setHandler runs.
        page.selectedOption = 1;
        page.setHandler(HandlerRegistry.getInstance().getHandler(74));
    }
}
