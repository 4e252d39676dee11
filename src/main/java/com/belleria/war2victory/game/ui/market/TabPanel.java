/*
 * Tab page that holds the observed tab first and the item tab second, with a title from resources.
 * It keeps the observed tab so onTransitionEnd can remove it from MarketManager's listeners.
 */
package com.belleria.war2victory.game.ui.market;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.TabPage;

public final class TabPanel extends TabPage
{
    private ObservedPagedTab tab;

    public TabPanel( Context context )
    {
        super( context, null, (byte)0 );
        setTitleRes( StringIds2.tab_panel_title );
        tab = new ObservedPagedTab( getContext() );
        addPage( tab );
        addPage( new PagedTabView( getContext() ) );
        build();
    }

    @Override()
    public final void onTransitionEnd()
    {
        tab.unregister();
    }
}
