/*
 * Page that shows the TableData grid through a GridAdapter, in a panel built with header type 20.
 * It has no footer, and its transition and refresh hooks do nothing.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

public final class GridPage extends BottomBarPage
{
    Context context;

    public GridPage(Context context, BasePage basePage)
    {
        super(context, basePage);
        // Assigned before build() because the adapter inflates its rows with page.context.
        this.context = context;
        setTitleRes(StringIds2.di);
        build();
    }

    @Override
    public final View createContentView()
    {
        return ListViewFactory.buildPanelWithHeader(new GridAdapter(this), 20);
    }

    @Override
    public final View createFooterView()
    {
        return null;
    }

    @Override
    public final void onTransitionEnd()
    {
    }

    @Override
    public final void refresh()
    {
    }
}
