/*
 * Lists the entries of packet 1128 through QueueAdapter and shows an empty message when the count
 * is 0 or less. createTabContent builds the list and registers the tab with GameTimer under
 * QUEUE_COUNTDOWN. On each tick, update lowers every entry's duration by 1000, removes entries
 * that reach 0 while keeping count in step, and notifies the adapter if the list is on screen.
 * refresh3 re-applies the empty or list state.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;

import java.util.Observable;
import java.util.Observer;

public final class QueueListTab extends TabPanel implements Observer {
    Context context;
    /**
     * Fetched once in the constructor and never re-read; update edits this same object's entries
     * and count.
     */
    com.belleria.war2victory.net.message2.EntryListPacket queueData; // packet 1128
    private ListView listView;
    private TextView emptyText;
    private QueueAdapter adapter;

    public QueueListTab(Context context) {
        super(context, com.belleria.war2victory.StringIds2.queue_tab_title);
        this.context = context;

        this.queueData = (com.belleria.war2victory.net.message2.EntryListPacket) NetManager.getInstance().getPacket(1128);
    }

    // No header view for this tab
    @Override
    public final View createView() {
        return null;
    }

    @Override
    public final View createTabContent(String label) {
        View view = View.inflate(this.context, com.belleria.war2victory.LayoutIds2.queue_list_tab, null);
        TextView title = (TextView) view.findViewById(com.belleria.war2victory.ViewIds.queue_title);
        title.setText(com.belleria.war2victory.StringIds2.queue_header);

        this.listView = (ListView) view.findViewById(com.belleria.war2victory.ViewIds.queue_list);
        // Transparent selector, no dividers and a zero cache color hint; each row draws its own
        // divider image instead.
        this.listView.setSelector(new ColorDrawable(0));
        this.listView.setDividerHeight(0);
        this.listView.setCacheColorHint(0);
        this.emptyText = (TextView) view.findViewById(com.belleria.war2victory.ViewIds.queue_empty_text);

        this.adapter = new QueueAdapter(this);
        this.listView.setAdapter(this.adapter);

        // Chooses between the list and the empty text from count as it is at creation time.
        if (this.queueData.count <= 0) {
            this.emptyText.setText(com.belleria.war2victory.StringIds2.queue_empty);
            this.listView.setVisibility(View.GONE);
            this.emptyText.setVisibility(View.VISIBLE);
        } else {
            this.listView.setVisibility(View.VISIBLE);
            this.emptyText.setVisibility(View.GONE);
        }

        // From here on, every timer tick reaches update.
        com.belleria.war2victory.game.timer2.GameTimer.getInstance().registerObserver(com.belleria.war2victory.game.timer2.TimerIds.QUEUE_COUNTDOWN, this);
        return view;
    }

    @Override
    public final void refresh3() {
        // Only switches visibility and notifies the adapter; packet 1128 is not re-read.
        if (this.queueData.count <= 0) {
            this.emptyText.setText(com.belleria.war2victory.StringIds2.queue_empty);
            this.listView.setVisibility(View.GONE);
            this.emptyText.setVisibility(View.VISIBLE);
        } else {
            this.adapter.notifyDataSetChanged();
            this.listView.setVisibility(View.VISIBLE);
            this.emptyText.setVisibility(View.GONE);
        }
    }

    // Timer tick: counts each entry down by one second and drops expired entries
    @Override
    public final void update(Observable observable, Object data) {
        // Returns early on a null or empty list, leaving count unchanged.
        if (this.queueData.entries == null || this.queueData.entries.size() <= 0) {
            return;
        }
        for (int i = 0; i < this.queueData.entries.size(); i++) {
            // Durations already at 0 or below are not lowered further; the next check removes
            // them.
            if (((com.belleria.war2victory.net.message2.EntryInfo) this.queueData.entries.get(i)).duration > 0L) {
                ((com.belleria.war2victory.net.message2.EntryInfo) this.queueData.entries.get(i)).duration -= 1000L;
            }
            // Example: durations 1500 and 800 become 500 and -200. The second is removed, count
            // drops by 1, and i steps back so that the entry sliding into its slot is checked
            // next.
            if (((com.belleria.war2victory.net.message2.EntryInfo) this.queueData.entries.get(i)).duration <= 0L) {
                this.queueData.entries.remove(i);
                this.queueData.count--;
                i--;
            }
        }
        // Skips the notice when the list was never built or is not shown, although the data still
        // changes. An entry count that falls to 0 here leaves the list visible until refresh3
        // runs.
        if (this.listView != null && this.listView.isShown()) {
            this.adapter.notifyDataSetChanged();
        }
    }
}
