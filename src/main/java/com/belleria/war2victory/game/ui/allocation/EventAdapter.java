/*
 * Adapts the EventPanel's task list to recycled list rows. Each row shows a task's title, a status
 * label, a countdown, and an action button whose label and click handler depend on reward: 1 wires
 * a ConfirmClickListener, 2 a CancelClickListener. The countdown comes from the panel's shared
 * elapsedMillis, which the panel's timer advances. A row whose time has run out with reward 1 sets
 * panel state 2 and asks the server for the task list again.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.ColorIds;
import com.belleria.war2victory.LayoutIds;
import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.TaskEntry;
import com.belleria.war2victory.util.GameUtils;

final class EventAdapter extends BaseAdapter
{
    final EventPanel panel;
    
    EventAdapter(final EventPanel panel) {
        super();
        this.panel = panel;
    }
    
    /**
     * Counts from tasks.size(), so the row count follows whichever list the panel holds at draw
     * time, including after EventPanel replaces eventData.
     */
    public final int getCount() {
        return this.panel.eventData.tasks.size();
    }
    
    public final long getItemId(final int position) {
        return position;
    }
    
    public final Object getItem(final int position) {
        return this.panel.eventData.tasks.get(position);
    }
    
    public final View getView(final int position, View convertView, final ViewGroup viewGroup) {
        EventItemHolder holder = null;
        if (convertView == null) {
            holder = new EventItemHolder(this);
            convertView = View.inflate(this.panel.getContext(), LayoutIds.df, null);
            holder.titleView = (TextView)convertView.findViewById(ViewIds.tz);
            holder.descView = (TextView)convertView.findViewById(ViewIds.tB);
            holder.timeView = (TextView)convertView.findViewById(ViewIds.tA);
            holder.actionButton = (Button)convertView.findViewById(ViewIds.ty);
            convertView.setTag(holder);
        }
        else {
            holder = (EventItemHolder)convertView.getTag();
        }
        final TaskEntry taskEntry = (TaskEntry)this.panel.eventData.tasks.get(position);
        // For example, description "Scout", progress 3, target 5 and entryStatus 0 give
        // "Scout[3,5](0)".
        holder.titleView.setText( (new StringBuilder(String.valueOf(taskEntry.description))).append("[").append(taskEntry.progress).append(",").append(taskEntry.target).append("](").append(taskEntry.entryStatus).append(")").toString());
        if (taskEntry.reward == 1) {
            holder.descView.setText( StringIds.nE);
            holder.timeView.setTextColor( this.panel.getContext().getResources().getColor(ColorIds.k));
            holder.actionButton.setText( this.panel.getContext().getResources().getString(StringIds.ia));
            holder.actionButton.setOnClickListener(new ConfirmClickListener(this, taskEntry));
        }
        else if (taskEntry.reward == 2) {
            holder.descView.setText( StringIds.nF);
            holder.timeView.setTextColor( this.panel.getContext().getResources().getColor(ColorIds.i));
            holder.actionButton.setText( this.panel.getContext().getResources().getString(StringIds.ic));
            holder.actionButton.setOnClickListener(new CancelClickListener(this, taskEntry));
        }
        // Remaining time is expireAt minus the milliseconds elapsed since the list loaded. For
        // example, expireAt 65000 and elapsedMillis 5000 leave 60000 ms, passed on as 60 seconds.
        final int remainingMillis = (int)(taskEntry.expireAt - EventPanel.elapsedMillis);
        if (remainingMillis > 0) {
            holder.timeView.setText( String.valueOf(GameUtils.formatDurationSeconds(remainingMillis / 1000)));
        }
        else {
            holder.timeView.setText( "00:00:00");
            if (taskEntry.reward == 1) {
                // State 2 tells EventPanel.onResult that the coming 1216 reply only needs
                // elapsedMillis reset and the rows redrawn, without the notice dialog.
                this.panel.state = 2;
                NetManager.getInstance().sendRequest(this.panel, GameActivity.activeInstance, new int[] { 1216 });
            }
        }
        return convertView;
    }
}
