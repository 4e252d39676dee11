/*
 * Handles the refresh button. It sets the panel's state to message 113 with a byte Counter of 3
 * and the listener as page, then installs the handler registered for 113 on the panel.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.notice.Counter;

final class ShopRefreshClickListener implements View.OnClickListener
{
    /** 外部类本身 */
    final PagedTabPanel panel;

    ShopRefreshClickListener(PagedTabPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view)
    {
        this.panel.state.messageId = 113;
        this.panel.state.counter = new Counter((byte) 3);
        this.panel.state.page = this.panel.getListener();
        this.panel.setHandler(HandlerRegistry.getInstance().getHandler(113));
    }
}
