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

/**
 * Lists the building tasks from TaskManager. An empty list shows a single placeholder row instead.
 */
final class TabListAdapter extends BaseAdapter
{
    /** 外部类本身 */
    final ActionTabPanel panel;

    // 列表
    private List         items;

    public TabListAdapter(ActionTabPanel panel)
    {
        super();
        this.panel = panel;
        this.reload();
    }

    public final void reload()
    {
        // get a task list
        this.items = TaskManager.getInstance().getBuildingTasks();
    }

    @Override
    public final int getCount()
    {
        // at least 1
        int count = this.items.size();

        // At least one row is reported so the placeholder has a place; 0 tasks gives 1 row.
        return count <= 0 ? 1 : count;
    }

    @Override
    public final Object getItem(int row)
    {
        // Only valid when there are tasks. With an empty list, row 0 is out of range.
        return this.items.get(row);
    }

    @Override
    public final long getItemId(int row)
    {
        return row;
    }

    @Override
    public final View getView(int row, View view, ViewGroup item)
    {
        // The placeholder is inflated fresh on every bind and is never recycled.
        if (this.items.size() <= 0)
        {
            view = View.inflate(this.panel.getContext(), LayoutIds2.emptyListRow, null);

            TextView emptyView = (TextView) view.findViewById(ViewIds.emptyText);

            emptyView.setText(StringIds2.emptyListText);
        }
        else
        {
            ItemHolder itemTag;

            // A recycled placeholder, identified by the emptyListRoot id, has no ItemHolder. A
            // new item view is built instead of reading its tag.
            if (view == null || view.getId() == ViewIds.emptyListRoot)
            {
                itemTag = new ItemHolder();
                view = ItemViews.createView(itemTag);
            }
            else
            {
                itemTag = (ItemHolder) view.getTag();
            }

            itemTag.items = this.items;
            // listType is reset to 0 before binding; the row index is passed to bindItem
            // separately.
            itemTag.listType = 0;

            ItemViews.bindItem(itemTag, row, this.panel);
        }

        return view;
    }
}
