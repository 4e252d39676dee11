/*
 * Help-button handler: it builds a DetailDialog from the page's recordId, the page's context and
 * the page currently on screen, and shows it through restore.
 */
package com.belleria.war2victory.game.ui.page;

import android.view.View;

import com.belleria.war2victory.game.ui.webhelp.DetailDialog;

final class ExtraInfoClickListener
  implements View.OnClickListener
{

    ExtraInfoClickListener(BasePage basepage)
    {
        super();
        page = basepage;
    }

    @Override
    public final void onClick(View view)
    {
        (new DetailDialog(page.recordId, page.getContext(), BasePage.getCurrent())).restore();
    }

    final BasePage page;
}
