/*
 * Long-click handler for the detail WebView that returns false, leaving each press unconsumed so
 * default handling still runs.
 */
package com.belleria.war2victory.game.ui.market;

import android.view.View;

final class HtmlLongClickListener implements View.OnLongClickListener
{
    final DetailPage owner;

    HtmlLongClickListener( DetailPage detailPage )
    {
        owner = detailPage;
    }

    @Override()
    public final boolean onLongClick( View view )
    {
        return false;
    }
}
