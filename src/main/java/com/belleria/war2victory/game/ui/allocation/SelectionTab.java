/*
 * Tab that lists the items of cached packet 1207 with checkboxes, under a header of send, send-all
 * and select-all buttons. selectedIds is shared with the adapter and the listeners. The send
 * buttons put mode 0 or 1 and the selected ids into cached packet 1215 and subscribe for its
 * result. onResult reports the 1215 outcome and subscribes for 1207. On 1207 it resets the shared
 * offset and rebuilds the list. A game timer advances the static timeOffset on every tick so that
 * the row countdowns shrink, and unregister removes that timer.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.detail.ItemListPacket;
import com.belleria.war2victory.net.detail.SelectionPacket;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.game.ui.panel.PanelManager;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public final class SelectionTab extends TabPanel implements
                                                ResultListener,
                                                Observer {

    private ListView listView;
    private View emptyView;

    /**
     * Package-private so that SelectAllListener can call it.
     */
    SelectableListAdapter adapter;
    /**
     * Ranks of the selected items, each held at most once. The adapter and the listeners change
     * this list directly.
     */
    ArrayList selectedIds;

    private Button sendButton;
    private Button sendAllButton;
    private Button selectAllButton;

    /**
     * Kept for the adapter and the listeners, which inflate views and open dialogs with it.
     */
    Context context;

    /**
     * Milliseconds subtracted from each row's expire time. It is static, so it is shared by every
     * instance. It is reset to 0 on construction and on each 1207 result, and grows by 1000 per
     * timer tick. For example, after 5 ticks it is 5000.
     */
    public static int timeOffset = 0;

    public SelectionTab(final Context context) {
        super(context, StringIds2.selectionTabTitle);
        this.context = context;

        adapter = new SelectableListAdapter(this);
        selectedIds = new ArrayList();

        // Reset here so that a new tab does not start from an offset left by an earlier instance.
        SelectionTab.timeOffset = 0;
        // Timer ticks advance the countdowns shown in the list rows.
        GameTimer.getInstance().registerObserver(TimerIds.SELECTION_TICK, this);
    }

    @Override
    public final View createView() {
        RelativeLayout layout = (RelativeLayout) View.inflate(context,
                LayoutIds2.selectionHeader, null);

        sendButton = (Button) layout.findViewById(ViewIds.selectionSendButton);
        sendAllButton = (Button) layout.findViewById(ViewIds.selectionSendAllButton);
        selectAllButton = (Button) layout.findViewById(ViewIds.selectionSelectAllButton);

        sendButton.setOnClickListener(new SendSelectedListener(this));
        sendAllButton.setOnClickListener(new SendAllListener(this));
        selectAllButton.setOnClickListener(new SelectAllListener(this));

        return layout;
    }

    /*
     * Implement on result callback interface.
     */
    @Override
    public final void onResult(final NetRequest request) {
        // For a 1215 result, the overlay shown by the send listeners is hidden first.
        if (request.messageType == 1215) {
            // send order result message.
            GameActivity.activeInstance.hideOverlay();
            SelectionPacket msg = (SelectionPacket) request;

            // The page subscribes for 1207 after success and failure alike, so a 1207 reply
            // refreshes the list whichever way the send went.
            NetManager.getInstance().subscribe(this,
                    GameActivity.activeInstance,
                    new int[] {1207});
            if (request.resultCode == 1) {
                // Mode 0 shows a fixed message, mode 1 shows the server's text, and any other mode
                // shows nothing.
                if (msg.mode == 0) {
                    PanelManager.show(getContext(), new TextDialog(
                            getContext(), StringIds2.selectionSentMessage));
                } else if (msg.mode == 1) {
                    PanelManager.show(getContext(), new TextDialog(
                            getContext(), msg.text));
                }

            } else {
                PanelManager.show(getContext(), new TextDialog(
                        getContext(), msg.errorMessage));
            }

        } else if (request.messageType == 1207) {
            // The offset is reset before the refresh so that the countdowns restart from the new
            // expire times.
            SelectionTab.timeOffset = 0;
            this.refreshTab();
        }
    }

    /**
     * Called by CampaignPanel when it is left.
     */
    public final void unregister() {
        GameTimer.getInstance().deleteObserver(this);
    }

    @Override
    public final View createTabContent(final String type) {
        // The packet's count, not the adapter, decides whether the empty view or the list is
        // shown.
        ItemListPacket packet = (ItemListPacket) NetManager.getInstance()
                .getPacket(1207);

        View v = View.inflate(context, LayoutIds2.selectionContent, null);

        emptyView = v.findViewById(ViewIds.selectionEmptyView);
        listView = (ListView) v.findViewById(ViewIds.selectionList);

        // The rows are drawn with no dividers.
        listView.setDividerHeight(0);
        listView.setAdapter(adapter);

        if (packet.count <= 0) {
            // empty.
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

        return v;
    }

    @Override
    public final void refreshTab() {
        // Clears the selection so that no rank chosen before the refresh stays selected.
        selectedIds.clear();
        adapter.notifyDataSetChanged();
        // Scrolls back to the first row.
        listView.setSelection(0);

        // reset view status.
        ItemListPacket packet = (ItemListPacket) NetManager.getInstance()
                .getPacket(1207);

        // Applies the same empty-or-list rule as createTabContent.
        if (packet.count <= 0) {
            // empty.
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    /*
     * Implement for Observer.
     */
    @Override
    public final void update(final Observable observable, final Object data) {
        // use for counter.
        SelectionTab.timeOffset += 1000;
        // Redrawing makes getView recompute each countdown from the new offset.
        adapter.notifyDataSetChanged();
    }
}
