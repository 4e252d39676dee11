/*
 * Submits a typed count through the shared request and the handler registered under 115, as the
 * stepper buttons do. It sends only a value that differs from cityId and lies in 1..level.
 */
package com.belleria.war2victory.game.event;

import android.view.View;

import com.belleria.war2victory.game.notice.Counter;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.util.GameUtils;

final class SubmitInputListener implements View.OnClickListener {

    SubmitInputListener(ConscriptPanel owner) {
        this.owner = owner;
    }

    final ConscriptPanel owner;

    @Override
    public final void onClick(View v) {
        int value = GameUtils.parseIntSafe(owner.countInput.getText().toString());

        // e.g. with cityId 3 and level 5, "4" is sent while "3", "0" or "6" are ignored.
        if (value != owner.garrison.cityId &&
                value > 0 &&
                value <= owner.garrison.level) {
            owner.request.messageId = 115;
            owner.request.counter = new Counter(value);
            owner.request.counter.kind = owner.type;
            owner.request.page = owner.getParentPage();
            owner.request.flag = 2;
            owner.setHandler(HandlerRegistry.getInstance().getHandler(115));
        }

        // The field is emptied in every case, but the input row stays open because this listener
        // doesn't call resetView.
        owner.countInput.setText("");
    }
}
