/*
 * A bottom-bar page whose content is a divider-free ListView backed by ResourceAdapter and whose
 * footer is an InfoBar. refresh updates the footer, then has the adapter rebind its rows. The
 * adapter reads ctx and costTable from this panel and clears refreshing whenever it notifies.
 */
package com.belleria.war2victory.game.ui.resource;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.feature.menu.MenuFactory;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.market2.InfoBar;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;

import java.util.Observable;
import java.util.Observer;

public final class ResourcePanel extends BottomBarPage
    implements Observer
{

    public ResourcePanel(Context context, BasePage basepage)
    {
        super(context, basepage);
        lowerBound = -1;
        upperBound = -1;
        step = 1;
        refreshing = false;
        // ctx and costTable are set before build(), and ResourceAdapter reads both through its
        // owner reference when it binds rows.
        ctx = context;
        costTable = new MenuFactory(context);
        setTitleRes(StringIds2.resourcePanelTitle);
        build();
    }

    @Override
    public final View createContentView()
    {
        adapter = new ResourceAdapter(this);
        ListView listview = ListViewFactory.createListView(adapter);
        listview.setDividerHeight(0);
        return listview;
    }

    @Override
    public final View createFooterView()
    {
        summaryPanel = new InfoBar(getContext(), false);
        return summaryPanel.getView();
    }

    @Override
    public final void onTransitionEnd()
    {
    }

    @Override
    public final void refresh()
    {
        // Relies on createFooterView and createContentView having run, since summaryPanel and
        // adapter are used without a null check.
        summaryPanel.refresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void update(Observable observable, Object obj)
    {
    }

    /**
     * ResourceAdapter indexes this with member id - 1 for ids below 5 and id - 2 from 5 up, so ids
     * 1 to 3 and 5 to 8 cover the seven entries; iconIds is indexed the same way.
     */
    static final int labelIds[] = {
        StringIds2.resourceName1, StringIds2.resourceName2, StringIds2.resourceName3, StringIds2.resourceName5, StringIds2.resourceName6, StringIds2.resourceName7, StringIds2.resourceName8
    };
    static final int iconIds[] = {
        DrawableIds.resourceIcon1, DrawableIds.resourceIcon2, DrawableIds.resourceIcon3, DrawableIds.resourceIcon5, DrawableIds.resourceIcon6, DrawableIds.resourceIcon7, DrawableIds.resourceIcon8
    };
    /**
     * Set to false here and by ResourceAdapter.notifyDataSetChanged.
     */
    boolean refreshing;
    private final int lowerBound;
    private final int upperBound;
    private final int step;
    MenuFactory costTable;
    Context ctx;
    private ResourceAdapter adapter;
    private InfoBar summaryPanel;



}
