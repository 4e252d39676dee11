/*
 * Click handler that only dismisses its TradePanel; it sends nothing and reads no panel state.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener
{
    final TradePanel owner;

    SubmitClickListener( TradePanel tradePanel )
    {
        owner = tradePanel;
    }

    @Override()
    public final void onClick( View view )
    {
        owner.dismiss();
    }
}
