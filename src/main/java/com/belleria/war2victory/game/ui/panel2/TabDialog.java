/*
 * Tab panel listing items through an ItemListAdapter4, with a footer button that opens a
 * NameInputDialog2. createTabContent creates the adapter, so it must run before refresh3, which
 * only tells the adapter its data changed.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.ListViewFactory;

public final class TabDialog extends com.belleria.war2victory.game.ui.page.TabPanel {
    private ItemListAdapter4 tabAdapter;
    Context context;
    int index;

    public TabDialog(Context context, int index) {
        super(context, StringIds2.tab_dialog_title);
        this.context = context;
        this.index = index;
    }

    @Override
    public final View createView() {
        View view = View.inflate(context, LayoutIds2.tab_dialog_footer, null);
        ((Button) view.findViewById(ViewIds.create_button)).setOnClickListener(new OpenInputClickListener(this));
        return view;
    }

    @Override
    public final View createTabContent(String tag) {
        tabAdapter = new ItemListAdapter4(this);
        LinearLayout layout = ListViewFactory.buildPanelWithHeader(tabAdapter, 5);
        // The list is expected at child 1 of the built layout; any other view there would fail the
        // cast.
        ListView listView = (ListView) layout.getChildAt(1);
        // A zero color for the cache hint and the selector draws scrolling and pressed rows
        // transparent, and dividers are hidden as well.
        listView.setCacheColorHint(0);
        listView.setDividerHeight(0);
        listView.setSelector(new ColorDrawable(0));
        return layout;
    }

    @Override
    public final void refresh3() {
        tabAdapter.notifyDataSetChanged();
    }
}
