/*
 * Asks to raise the count by one, building the shared request the same way as the decrease
 * listener but with Counter(cityId + 1); e.g. cityId 3 sends 4. The footer disables this button
 * once cityId reaches level.
 */
package com.belleria.war2victory.game.event;

import android.view.View;

import com.belleria.war2victory.game.notice.Counter;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class IncreaseListener implements View.OnClickListener {
    // 增加当前
    IncreaseListener(ConscriptPanel owner) {
        this.owner = owner;
    }

    final ConscriptPanel owner;

    @Override
    public final void onClick(View v) {
        owner.request.messageId = 115;
        owner.request.counter = new Counter(owner.garrison.cityId + 1);
        owner.request.counter.kind = owner.type;
        owner.request.page = owner.getParentPage();
        owner.request.flag = 2;
        owner.setHandler(HandlerRegistry.getInstance().getHandler(115));
    }
}
