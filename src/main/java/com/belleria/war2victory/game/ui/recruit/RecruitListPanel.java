/*
 * Tab panel that lists items through an ItemListAdapter, with a footer holding a chat button.
 * createTabContent builds the list view. refresh3 reloads the adapter and shows the footer when
 * the mode is 0 or the list has items. openFirstItemDetail opens an ItemDetailDialog for the first
 * unit of list type 0, if there is one.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.c.b.protocol.Unit;
import com.belleria.war2victory.game.list.UnitListUtils;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;

import java.util.ArrayList;
import java.util.List;

public final class RecruitListPanel extends TabPanel {

    private ListView listView;
    /**
     * Taken from the constructor's index; mode 0 keeps the footer visible even when the list is
     * empty.
     */
    final int mode;
    /** 物品主键列表 */
    List ids;

    public RecruitListPanel(final Context context, final int k, final int index) {
        super(context, k);
        mode = index;
        // Filled with five fixed ids, which matches the initial capacity of 5.
        ids = new ArrayList<Long>(5);
        ids.add(Long.valueOf(3939L));
        ids.add(Long.valueOf(3940L));
        ids.add(Long.valueOf(3941L));
        ids.add(Long.valueOf(3942L));
        ids.add(Long.valueOf(3943L));
    }

    private ItemListAdapter getListAdapter() {
        // listView is set in createTabContent, which must have run before this is called.
        return (ItemListAdapter) listView.getAdapter();
    }

    @Override
    public final View createView() {
        final int tabMode = mode;
        View pageView = View.inflate(getContext(), LayoutIds2.recruitListFooter, null);
        Button chatButton = (Button) pageView.findViewById(ViewIds.chatButton);
        chatButton.setOnClickListener(new OpenChatListener(this));
        return pageView;
    }

    /**
     * @return 列表的首选项视图
     */
    public final View getFirstItemView() {
        // getChildAt returns null when the list has no visible children.
        return listView.getChildAt(0);
    }

    // TabPanel
    @Override
    public final View createTabContent(final String tag) {
        listView = ListViewFactory.createListView(new ItemListAdapter(this));
        listView.setDividerHeight(8);
        listView.setBackgroundColor(Color.TRANSPARENT);
        return listView;
    }

    /**
     * Opens the detail page of the first unit of list type 0.
     */
    public final void openFirstItemDetail() {
        ArrayList ras = (ArrayList) UnitListUtils.getListByType(0);
        // An empty list of type 0 opens nothing.
        if (ras.size() > 0) {
            new ItemDetailDialog(getContext(), getListener(), (Unit) ras.get(0))
                .restore();
        }
    }

    // TabPanel
    @Override
    public final void refresh3() {
        ItemListAdapter adapter = getListAdapter();
        adapter.reload();
        adapter.notifyDataSetChanged();
        // Example: mode 1 with zero items hides the footer, mode 1 with three items shows it, and
        // mode 0 always shows it.
        boolean show = mode == 0
                              || getListAdapter().getItems().size() > 0;
        getListener().setFooterVisible(show);
    }

}
