/*
 * Feeds a list view with the army tasks held by the task manager, using the troop tab's context to
 * inflate rows and ItemViews to build and bind them. The list is fetched once at construction and
 * again only when reloadData is called, so callers must reload before telling the view that data
 * changed. When the list is empty, the adapter reports one row and draws a placeholder text in it.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.core.tasks.TaskManager;

import java.util.List;

final class ArmyListAdapter extends BaseAdapter
{
    /**
     * Replaced wholesale by reloadData; getCount and getView read its size, so both rely on it
     * being non-null.
     */
    private List items;
    final TroopTab troopTab;
    
    public ArmyListAdapter(final TroopTab troopTab) {
        super();
        this.troopTab = troopTab;
        this.reloadData();
    }
    
    public final void reloadData() {
        this.items = TaskManager.getInstance().getArmyTasks();
    }
    
    public final int getCount() {
        final int size = this.items.size();
        // An empty list still shows one placeholder row
        return (size > 0) ? size : 1;
    }
    
    public final Object getItem(final int n) {
        return this.items.get(n);
    }
    
    public final long getItemId(final int n) {
        return n;
    }
    
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        final List items = this.items;
        final int size = items.size();
        if (size <= 0) {
            inflate = View.inflate(this.troopTab.getContext(), LayoutIds2.emptyListItem, null);
            ((TextView)inflate.findViewById(ViewIds.emptyText)).setText(StringIds2.noTroopsText);
        }
        else {
            ItemHolder holder;
            // A new holder and row are built when there is nothing to recycle or the recycled view
            // carries the troop item id; any other recycled view is expected to carry an
            // ItemHolder as its tag.
            if (inflate == null || inflate.getId() == ViewIds.troopItem) {
                holder = new ItemHolder();
                inflate = ItemViews.createView(holder);
            }
            else {
                holder = (ItemHolder)inflate.getTag();
            }
            // The holder is pointed at the current list on every call, so a recycled row binds
            // against fresh data, with list type 1 passed on to ItemViews.
            holder.items = items;
            holder.listType = 1;
            ItemViews.bindItem(holder, n, this.troopTab);
        }
        return inflate;
    }
}
