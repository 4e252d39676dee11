/*
 * Adapter for TaskPage's open state that shows one row per RankEntry2 in the page's
 * RankListMessage: the player name, the guild and a status string. Rows are recycled through a
 * TaskViewHolder stored as the view tag.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.message.RankEntry2;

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
        // data.count sets the row count while rows come from data.entries, so count must not
        // exceed entries.size() or get() throws.
        return this.page.data.count;
    }

    @Override
    public final Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View paramView, ViewGroup paramViewGroup)
    {
        TaskViewHolder holder;
        if (paramView == null)
        {
            paramView = View.inflate(this.page.context, LayoutIds2.gT, null);
            holder = new TaskViewHolder(this);
            holder.nameView = ((TextView)paramView.findViewById(ViewIds.Cd));
            holder.detailView = ((TextView)paramView.findViewById(ViewIds.Cf));
            holder.statusView = ((TextView)paramView.findViewById(ViewIds.Ci));
            paramView.setTag(holder);
        }
        else
        {
            holder = (TaskViewHolder)paramView.getTag();
        }
        RankEntry2 entry = (RankEntry2)this.page.data.entries.get(position);
        holder.nameView.setText(entry.playerName);
        holder.detailView.setText(entry.guild);
        // Only status 1 shows the ty string. Every other status, including 0, shows tr.
        holder.statusView.setText(entry.status == 1 ? StringIds2.ty : StringIds2.tr);
        return paramView;
    }
}
