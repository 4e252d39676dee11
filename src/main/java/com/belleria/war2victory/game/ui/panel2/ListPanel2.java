/*
 * Tab panel that lists GridListMessage items through ItemListAdapter5, with a header button that
 * opens InputDialogPanel. mode is taken from ResourceCheck.getAvailableCount() at construction and
 * again on each refreshTab, and the adapter hides the row action buttons when it is 3 or 4.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.check.ResourceCheck;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class ListPanel2 extends TabPanel
{
    Context context;
    int mode;
    private ItemListAdapter5 adapter;
    
    public ListPanel2(final Context context) {
        super(context, StringIds2.list_tab_title);
        this.context = context;
        // Set before createTabContent because the adapter reads mode in every getView call.
        this.mode = ResourceCheck.getAvailableCount();
    }
    
    @Override
    public final View createTabContent(final String s) {
        this.adapter = new ItemListAdapter5(this);
        final LinearLayout panelWithHeader = ListViewFactory.buildPanelWithHeader(this.adapter, 8);
        ((ListView)panelWithHeader.getChildAt(1)).setClickable(false);
        return (View)panelWithHeader;
    }
    
    @Override
    public final View createView() {
        final View inflate = View.inflate(this.context, LayoutIds2.list_tab_header, null);
        ((Button)inflate.findViewById(ViewIds.list_open_input_button)).setOnClickListener((View.OnClickListener)new OpenInputClickListener2(this));
        return inflate;
    }
    
    @Override
    public final void refreshTab() {
        this.mode = ResourceCheck.getAvailableCount();
        // Assumes createTabContent has already run, since the adapter is only created there.
        this.adapter.notifyDataSetChanged();
    }
}
