package com.belleria.war2victory.game.event;

import android.view.View;

import com.belleria.war2victory.game.notice.Counter;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class DecreaseListener implements View.OnClickListener {
    // 减少当前
    DecreaseListener(ConscriptPanel owner) {
        this.owner = owner;
    }

    final ConscriptPanel owner;

    @Override
    public final void onClick(View v) {
        owner.request.messageId = 115;
        owner.request.counter = new Counter(owner.garrison.cityId - 1);
        owner.request.counter.kindA = owner.type;
        owner.request.sourcePage = owner.getParentPage();
        owner.request.mode = 2;
        owner.setHandler(HandlerRegistry.getInstance().getHandler(115));
    }
}
