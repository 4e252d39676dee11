/*
 * Shows one timed queue: the building queue (packet 537) or the army queue (packet 534), as fixed
 * at construction. The header holds a start button and a countdown button, and the content holds
 * the queue's title and a troop list. refresh re-reads both queue packets and copies the active
 * queue's remaining time. While that time is positive, it keeps the button disabled showing the
 * clock and attaches a CountdownObserver to GameTimer. Once the time is used up the button is
 * enabled, and a click then opens BetPanel.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.ui.ListViewFactory;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.ItemListPacket;
import com.belleria.war2victory.net.packet.game.TimedListPacket;
import com.belleria.war2victory.util.GameUtils;

public final class CountdownTab extends TabPanel {
    /**
     * Created in createTabContent and null until then, so refresh skips the data-change notice
     * before the content exists.
     */
    private TroopListAdapter adapter;
    /**
     * Created once and reused, so every refresh hands GameTimer the same instance and
     * stopCountdown can remove it.
     */
    private CountdownObserver countdownObserver;
    ItemListPacket armyQueue;          // packet 534
    TimedListPacket buildQueue;         // packet 537
    Button actionButton;
    /**
     * Milliseconds left on the active queue. CountdownObserver lowers it by 1000 per tick, and
     * OpenDialogClickListener only acts when it is 0 or less.
     */
    long remainingTime;
    boolean isBuilding = true;       // true reads the 537 queue, false the 534 queue

    public CountdownTab(Context context, boolean isBuilding) {
        super(context);
        this.isBuilding = isBuilding;

        if (isBuilding) {
            setTextRes(StringIds2.tab_title_building);
        } else {
            setTextRes(StringIds2.tab_title_army);
        }

        // No views exist yet, so actionButton and adapter are null here and only the packet
        // loading and timer side of refresh take effect.
        refresh();
    }

    /**
     * Called from the constructor, from refresh3, and from CountdownResponseListener after an
     * expired queue has been reloaded.
     */
    final void refresh() {
        armyQueue = (ItemListPacket) NetManager.getInstance().getPacket(534);

        buildQueue = (TimedListPacket) NetManager.getInstance().getPacket(537);

        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

        if (this.isBuilding) {
            this.remainingTime = buildQueue.getTime();
        } else {
            this.remainingTime = armyQueue.getTime();
        }

        // Example: a remaining time of 65000 shows the clock, disables the button and starts the
        // observer. 0 or a negative value shows the ready text and enables the button.
        if (this.remainingTime > 0L) {
            if (this.actionButton != null) {
                this.actionButton.setText(GameUtils.formatElapsedClock(this.remainingTime));
                this.actionButton.setEnabled(false);
            }

            if (this.countdownObserver == null)
                this.countdownObserver = new CountdownObserver(this);
            // Also runs on the refresh that follows an expiry, so a queue that comes back with
            // time left restarts the countdown the observer had ended.
            GameTimer.getInstance().addObserver(this.countdownObserver);
        } else {
            if (this.actionButton != null) {
                this.actionButton.setText(StringIds2.button_ready);
                this.actionButton.setEnabled(true);
            }
        }
    }

    @Override
    public final View createView() {
        // Sets the button state itself as well, because refresh may have run before the button
        // existed.
        View view = View.inflate(this.getContext(), LayoutIds2.countdown_header, null);
        ((Button) view.findViewById(ViewIds.start_button)).setOnClickListener(new StartClickListener(this));

        this.actionButton = (Button) view.findViewById(ViewIds.countdown_button);
        this.actionButton.setOnClickListener(new OpenDialogClickListener(this));

        if (this.remainingTime > 0L) {
            this.actionButton.setText(GameUtils.formatElapsedClock(this.remainingTime));
            this.actionButton.setEnabled(false);
        } else {
            this.actionButton.setText(StringIds2.button_ready);
            this.actionButton.setEnabled(true);
        }

        return view;
    }

    /**
     * Detaches the observer from GameTimer and does nothing if no countdown was ever started. The
     * remaining time and the button text are left unchanged.
     */
    public final void stopCountdown() {
        if (this.countdownObserver != null) {
            GameTimer.getInstance().deleteObserver(this.countdownObserver);
        }
    }

    @Override
    public final View createTabContent(String langKey) {
        // Reads buildQueue or armyQueue, which the constructor's call to refresh has already
        // loaded.
        ViewGroup view = (ViewGroup) View.inflate(this.getContext(), LayoutIds2.countdown_content, null);
        TextView pieceConfigTitle = (TextView) view.findViewById(ViewIds.description_text);
        if (this.isBuilding) {
            pieceConfigTitle.setText(buildQueue.getTitle());
        } else {
            pieceConfigTitle.setText(armyQueue.getTitle());
        }
        // Lets the description scroll when it is longer than the text view.
        pieceConfigTitle.setMovementMethod(new ScrollingMovementMethod());

        ViewGroup troopList = (ViewGroup) view.findViewById(ViewIds.list_container);
        ListView listView = ListViewFactory.createEmptyListView();

        // The adapter gets only the context and the mode; refresh notifies it after reloading the
        // packets.
        this.adapter = new TroopListAdapter(this.getContext(), this.isBuilding);
        listView.setAdapter(this.adapter);

        troopList.addView(listView);
        return view;
    }

    @Override
    public final void refresh3() {
        refresh();
    }
}
