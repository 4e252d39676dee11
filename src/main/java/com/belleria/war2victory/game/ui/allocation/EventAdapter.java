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

/**
 * Task rows. Every redraw recomputes the remaining time as expireAt minus the shared
 * EventPanel.elapsedMillis.
 */
final class EventAdapter extends BaseAdapter
{
    final EventPanel panel;
    
    EventAdapter(final EventPanel panel) {
        super();
        this.panel = panel;
    }
    
    public final int getCount() {
        return this.panel.eventData.tasks.size();
    }
    
    /**
     * The id is the position, not a task field.
     */
    public final long getItemId(final int n) {
        return n;
    }
    
    public final Object getItem(final int n) {
        return this.panel.eventData.tasks.get(n);
    }
    
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        EventItemHolder tag = null;
        if (inflate == null) {
            tag = new EventItemHolder(this);
            inflate = View.inflate(this.panel.getContext(), LayoutIds.df, (ViewGroup)null);
            tag.titleView = (TextView)inflate.findViewById(ViewIds.tz);
            tag.descView = (TextView)inflate.findViewById(ViewIds.tB);
            tag.timeView = (TextView)inflate.findViewById(ViewIds.tA);
            tag.actionButton = (Button)inflate.findViewById(ViewIds.ty);
            inflate.setTag((Object)tag);
        }
        else {
            tag = (EventItemHolder)inflate.getTag();
        }
        final TaskEntry taskEntry = (TaskEntry)this.panel.eventData.tasks.get(n);
        // The title reads description[progress,target](entryStatus). For example, progress 3,
        // target 5 and status 1 give "…[3,5](1)".
        tag.titleView.setText( (new StringBuilder(String.valueOf(taskEntry.description))).append("[").append(taskEntry.progress).append(",").append(taskEntry.target).append("](").append(taskEntry.entryStatus).append(")").toString());
        // Reward 1 rows get the confirm action and reward 2 rows the cancel action. Any other
        // value leaves these views as they were last set.
        if (taskEntry.reward == 1) {
            tag.descView.setText( StringIds.nE);
            tag.timeView.setTextColor( this.panel.getContext().getResources().getColor(ColorIds.k));
            tag.actionButton.setText( this.panel.getContext().getResources().getString(StringIds.ia));
            tag.actionButton.setOnClickListener((View.OnClickListener)new ConfirmClickListener(this, taskEntry));
        }
        else if (taskEntry.reward == 2) {
            tag.descView.setText( StringIds.nF);
            tag.timeView.setTextColor( this.panel.getContext().getResources().getColor(ColorIds.i));
            tag.actionButton.setText( this.panel.getContext().getResources().getString(StringIds.ic));
            tag.actionButton.setOnClickListener((View.OnClickListener)new CancelClickListener(this, taskEntry));
        }
        // Remaining milliseconds. For example, expireAt 65000 with elapsedMillis 5000 leaves
        // 60000, shown as 60 seconds.
        final int n2 = (int)(taskEntry.expireAt - EventPanel.elapsedMillis);
        if (n2 > 0) {
            tag.timeView.setText( String.valueOf(GameUtils.formatDurationSeconds(n2 / 1000)));
        }
        else {
            tag.timeView.setText( "00:00:00");
            if (taskEntry.reward == 1) {
                this.panel.state = 2;
                NetManager.getInstance().sendRequest(this.panel, GameActivity.activeInstance, new int[] { 1216 });
            }
        }
        return inflate;
    }
}
