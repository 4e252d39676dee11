/*
 * Close-button handler for tab pages whose header is hidden; it runs the page's animated exit
 * without checking backDisabled.
 */
package com.belleria.war2victory.game.ui.page;

import android.view.View;

final class TabCloseClickListener
  implements View.OnClickListener
{

    TabCloseClickListener(TabPage tabpage)
    {
        super();
        tabPage = tabpage;
    }

    @Override
    public final void onClick(View view)
    {
        tabPage.exit();
    }

    final TabPage tabPage;
}
