/*
 * A tab panel that shows the squad item list. createView builds a toolbar whose button opens a
 * message input dialog. createTabContent puts the ItemListAdapter in a panel with a header built
 * by ListViewFactory. refresh3 only notifies the adapter, which rebinds its rows.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

public final class ListTabContent extends TabPanel {
    /**
     * Package-visible so the adapter and the help listener can inflate views and open dialogs with
     * it.
     */
    Context panelContext;
    private final byte tabType = 1;
    private ItemListAdapter listAdapter;

    public ListTabContent(Context context) {
        super(context, StringIds2.mM);
        this.panelContext = context;
        // Created once here and reused by each createTabContent call, so every built list shares
        // the same adapter and pending messages.
        this.listAdapter = new ItemListAdapter(this);
    }

    @Override
    public final View createView() {
        View toolBar = View.inflate(this.panelContext, LayoutIds2.gr, null);
        Button helpButton = (Button) toolBar.findViewById(ViewIds.Bp);
        helpButton.setText(StringIds2.mP);
        helpButton.setOnClickListener(new HelpClickListener(this));
        return toolBar;
    }

    @Override
    public final View createTabContent(String title) {
        LinearLayout layout = ListViewFactory.buildPanelWithHeader(this.listAdapter, 7);
        // The cast needs the factory's layout to hold the list view at child index 1.
        ListView listView = (ListView) layout.getChildAt(1);
        // A transparent cache hint and selector plus zero divider height leave the rows to draw
        // their own background with no highlight or separator.
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
        listView.setSelector(new ColorDrawable(0));
        return layout;
    }

    @Override
    public final void refresh3() {
        this.listAdapter.notifyDataSetChanged();
    }
}
