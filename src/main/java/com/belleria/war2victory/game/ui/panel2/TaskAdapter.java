package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.message.RankEntry2;

/**
 * Rows of the state-0 list, one per RankEntry2 in the page data.
 */
final class TaskAdapter extends BaseAdapter
{
    final TaskPage page;

    TaskAdapter(TaskPage paramTaskPage)
    {
        this.page = paramTaskPage;
    }

    @Override
    public final int getCount()
    {
        // getView calls entries.get for every position below this count, so entries must hold at
        // least count items.
        return this.page.data.count;
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return Integer.valueOf(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        return paramInt;
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        TaskViewHolder localTaskViewHolder;
        if (paramView == null)
        {
            paramView = View.inflate(this.page.context, LayoutIds2.gT, null);
            localTaskViewHolder = new TaskViewHolder(this);
            localTaskViewHolder.nameView = ((TextView)paramView.findViewById(ViewIds.Cd));
            localTaskViewHolder.detailView = ((TextView)paramView.findViewById(ViewIds.Cf));
            localTaskViewHolder.statusView = ((TextView)paramView.findViewById(ViewIds.Ci));
            // The holder is kept in the tag so that recycled rows skip the view lookups.
            paramView.setTag(localTaskViewHolder);
        }
        else
        {
            localTaskViewHolder = (TaskViewHolder)paramView.getTag();
        }
        RankEntry2 localRankEntry2 = (RankEntry2)this.page.data.entries.get(paramInt);
        localTaskViewHolder.nameView.setText(localRankEntry2.playerName);
        localTaskViewHolder.detailView.setText(localRankEntry2.guild);
        // Status 1 picks ty and any other value picks tr. This is the same field that enables the
        // footer buttons.
        localTaskViewHolder.statusView.setText(localRankEntry2.status == 1 ? StringIds2.ty : StringIds2.tr);
        return paramView;
    }
}
