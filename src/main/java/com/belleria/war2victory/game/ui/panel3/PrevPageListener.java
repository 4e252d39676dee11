package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.game.notice.Counter;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class PrevPageListener implements View.OnClickListener {
    final PagedListPanel owner;

    PrevPageListener(PagedListPanel pagedListPanel) {
        this.owner = pagedListPanel;
    }

    @Override
    public final void onClick(View view) {
        // Asks for page rank - 1 with command 114, index 2 and the panel mode in the counter kind; the
        // button is disabled at rank 1 or below.
        owner.command.messageId = 114;
        Counter counter = new Counter(owner.garrison.rank - 1);
        owner.command.counter = counter;
        owner.command.counter.kind = (byte)owner.mode;
        owner.command.index = 2;

        owner.setHandler(HandlerRegistry.getInstance().getHandler(114));
    }
}
