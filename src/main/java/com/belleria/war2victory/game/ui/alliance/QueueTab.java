/*
 * Runs a tab listing the heroes entries of message 812, split into active rows (id 1) shown by
 * QueueListAdapter and idle rows shown by CompletedListAdapter. createTabContent builds the views
 * and refreshTab refills them; both register the tab with GameTimer, whose notifications call
 * update to count entries down and to send requests when some finish. Network replies arrive in
 * onResult, which chains further requests and hides the overlay. setHandler passes pendingRequest,
 * filled by CancelDialog, to a message handler, and a speed-up reply opens a CountdownPanel for
 * the entry in speedUpListener.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.notification.Notifier;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.TickPacket;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.message.battle.CityInfo;
import com.belleria.war2victory.message.battle.ExtendedBattleMessage;
import com.belleria.war2victory.message.battle.SoldierInfo;
import com.belleria.war2victory.message.battle.TimestampListMessage;
import com.belleria.war2victory.c.b.protocol.SyncListPacket;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public final class QueueTab extends TabPanel
    implements ResultListener, HandlerSetter, Observer {

    /**
     * The two lists are created before the adapters, which read them through owner whenever their
     * list asks for rows.
     */
    public QueueTab(final Context context, final PopupDialog panel) {
        super(context, StringIds2.queue_tab_title);
        this.host = panel;
        this.context = context;
        dataNotifier = GameTimer.getInstance();
        this.activeItems = new ArrayList();
        this.idleItems = new ArrayList();
        completedAdapter = new CompletedListAdapter(this);
        this.activeAdapter = new QueueListAdapter(this);
    }

    @Override
    public final View createView() {
        return null;
    }

    /**
     * Dispatches on messageType. 809 requests 1201 and 812 with this tab as listener, so the 812
     * reply lands here again. 810 refreshes the wilderness view and hides the overlay. 719 hides
     * the overlay and opens a CountdownPanel only when resultCode is 1; other types are ignored.
     */
    @Override
    public final void onResult(final NetRequest response) {
        // For 812 the loop checks expireTime of the first heroCount entries of soldiers and
        // returns at any at or below 5000 ms; expire times 8000 and 3000 return at the second
        // entry. With heroCount 0 or less, the wilderness view is refreshed before the overlay is
        // hidden.
        if (response.messageType == 812) {
            final ExtendedBattleMessage battle = (ExtendedBattleMessage) response;
            // Keep the overlay while any entry is about to expire
            if (battle.heroCount > 0)
                for (int i = 0; i < battle.heroCount; ++i) {
                    if (((CityInfo) battle.soldiers.get(i)).expireTime <= 5000L) return;
                }
            else
                GameActivity.activeInstance.getGameSession().getWildernessView().refresh();
            GameActivity.activeInstance.hideOverlay();
        } else if (response.messageType == 809) NetManager.getInstance().request(this,
            GameActivity.activeInstance, new int[] { 1201, 812 });
        else if (response.messageType == 810) {
            GameActivity.activeInstance.getGameSession().getWildernessView().refresh();
            GameActivity.activeInstance.hideOverlay();
        } else if (response.messageType == 719) {
            GameActivity.activeInstance.hideOverlay();
            // speedUpListener.item is the entry of the last tapped speed-up button; host is the
            // PopupDialog given to the constructor.
            if (response.resultCode == 1) new CountdownPanel(this.context, this.host,
                speedUpListener.item).show();
        }
    }

    @Override
    public final void setHandler(final MessageHandler handler) {
        // pendingRequest is set by CancelDialog.onConfirm right before it calls this method with
        // handler 16.
        handler.handle(pendingRequest);
    }

    public final void sendSpeedUp() {
        GameActivity.activeInstance.showOverlay();
        // The 719 message is taken from NetManager, given id 1 and sent with this tab as listener,
        // so the reply reaches onResult's 719 branch.
        final SyncListPacket packet = (SyncListPacket) NetManager.getInstance().getMessage(719);
        packet.setId(1);
        NetManager.getInstance().send(this, GameActivity.activeInstance,
            new NetRequest[] { packet });
    }

    @Override
    public final View createTabContent(final String tabText) {
        final ExtendedBattleMessage battle = (ExtendedBattleMessage) NetManager
            .getInstance().getMessage(812);
        // The layout starts in the empty state: both sections hidden, the empty hints shown; the
        // data below then opens what it needs.
        this.scrollRoot = (ScrollView) View.inflate(this.context,
            LayoutIds2.queue_tab, null);
        this.idleContainer = this.scrollRoot.findViewById(ViewIds.queue_idle_section);
        this.activeContainer = this.scrollRoot.findViewById(ViewIds.queue_active_section);
        this.activeContainer.findViewById(ViewIds.section_list).setVisibility(View.GONE);
        this.activeContainer.findViewById(ViewIds.section_empty_hint).setVisibility(View.VISIBLE);
        this.idleContainer.setVisibility(View.GONE);
        this.scrollRoot.findViewById(ViewIds.queue_empty_hint)
            .setVisibility(View.VISIBLE);
        this.activeContainer.setVisibility(View.GONE);
        this.activeList = (ListView) this.activeContainer
            .findViewById(ViewIds.section_list);
        this.activeList.setDividerHeight(0);
        this.idleList = (ListView) this.idleContainer
            .findViewById(ViewIds.section_list);
        this.idleList.setDividerHeight(0);
        this.activeList.setAdapter(activeAdapter);
        this.idleList.setAdapter(completedAdapter);
        // With heroCount 0 or less nothing is partitioned and the tab does not join the timer, so
        // no countdown runs.
        if (battle.heroCount > 0) {
            this.scrollRoot.findViewById(ViewIds.queue_empty_hint)
                .setVisibility(View.GONE);
            this.scrollRoot.findViewById(ViewIds.queue_active_section)
                .setVisibility(View.VISIBLE);
            // Entries with id 1 go to activeItems and all others to idleItems; heroes with ids 1,
            // 2, 1 give two active rows and one idle row.
            this.activeItems.clear();
            this.idleItems.clear();
            for (int i = 0; i < battle.heroes.size(); ++i)
                if (((SoldierInfo) battle.heroes.get(i)).id == 1) this.activeItems
                    .add((SoldierInfo) battle.heroes.get(i));
                else
                    this.idleItems.add((SoldierInfo) battle.heroes.get(i));

            if (this.activeItems.size() > 0) {
                this.activeContainer.findViewById(ViewIds.section_empty_hint)
                    .setVisibility(View.GONE);
                this.activeList.setVisibility(View.VISIBLE);
                this.activeAdapter.notifyDataSetChanged();
                this.activeList.setEnabled(false);
            } else {
                // With no active entries the whole active section is hidden again and the
                // tab-level empty hint is shown, even when idle entries exist.
                this.scrollRoot.findViewById(ViewIds.queue_empty_hint)
                    .setVisibility(View.VISIBLE);
                this.activeContainer.setVisibility(View.GONE);
            }
            if (this.idleItems.size() > 0) {
                this.idleContainer.setVisibility(View.VISIBLE);
                this.idleList.setVisibility(View.VISIBLE);
                this.completedAdapter.notifyDataSetChanged();
                this.idleList.setEnabled(false);
            } else
                this.idleContainer.setVisibility(View.GONE);
            dataNotifier.registerObserver(TimerIds.QUEUE_TAB, this);
        } else {
            this.scrollRoot.findViewById(ViewIds.queue_empty_hint).setVisibility(View.VISIBLE);
            this.activeContainer.setVisibility(View.GONE);
            this.idleContainer.setVisibility(View.GONE);
        }
        return this.scrollRoot;
    }

    @Override
    public final void refreshTab() {
        // Requires createTabContent to have run, as it uses scrollRoot, the containers and the
        // lists assigned there; the lists are refilled before heroCount is checked.
        final ExtendedBattleMessage battle = (ExtendedBattleMessage) NetManager
            .getInstance().getMessage(812);
        this.activeItems.clear();
        this.idleItems.clear();
        for (int i = 0; i < battle.heroes.size(); ++i)
            if (((SoldierInfo) battle.heroes.get(i)).id == 1) this.activeItems
                .add((SoldierInfo) battle.heroes.get(i));
            else
                this.idleItems.add((SoldierInfo) battle.heroes.get(i));

        if (battle.heroCount > 0) {
            dataNotifier.registerObserver(TimerIds.QUEUE_TAB, this);
            this.scrollRoot.findViewById(ViewIds.queue_empty_hint).setVisibility(View.GONE);
            this.scrollRoot.findViewById(ViewIds.queue_active_section)
                .setVisibility(View.VISIBLE);
            if (this.activeItems.size() > 0) {
                this.activeContainer.setVisibility(View.VISIBLE);
                this.activeContainer.findViewById(ViewIds.section_empty_hint)
                    .setVisibility(View.GONE);
                this.activeList.setVisibility(View.VISIBLE);
                this.activeAdapter.notifyDataSetChanged();
                this.activeList.setEnabled(false);
            } else {
                // Unlike createTabContent, an empty active list keeps the active section visible
                // with its own empty hint.
                this.activeContainer.setVisibility(View.VISIBLE);
                this.activeContainer.findViewById(ViewIds.section_empty_hint)
                    .setVisibility(View.VISIBLE);
                this.activeList.setVisibility(View.GONE);
            }
            if (this.idleItems.size() > 0) {
                this.idleContainer.setVisibility(View.VISIBLE);
                this.idleList.setVisibility(View.VISIBLE);
                this.completedAdapter.notifyDataSetChanged();
                this.idleList.setEnabled(false);
            } else
                this.idleContainer.setVisibility(View.GONE);
        } else {
            this.idleContainer.setVisibility(View.GONE);
            this.scrollRoot.findViewById(ViewIds.queue_empty_hint).setVisibility(View.VISIBLE);
            this.activeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public final void update(final Observable observable, final Object data) {
        final ExtendedBattleMessage heroListMessage = (ExtendedBattleMessage) NetManager
            .getInstance().getMessage(812);
        boolean flag = false;
        long exp = 0L;
        // Count every entry down by one second and drop the finished ones
        for (int i = 0; i < heroListMessage.heroes.size(); ++i) {
            ((SoldierInfo) heroListMessage.heroes.get(i)).time -= 1000L;
            if (((SoldierInfo) heroListMessage.heroes.get(i)).time <= 0L) {
                // When several entries finish in one call, exp keeps the last one's value.
                exp = ((SoldierInfo) heroListMessage.heroes.get(i)).exp;
                flag = true;
                heroListMessage.heroes.remove(i);
                heroListMessage.heroCount--;
                // Stepping i back makes the loop check the entry that shifted into slot i; times
                // 1000 and 5000 give a removal and then 4000 checked at index 0.
                --i;
                // One 810 request goes out per finished entry; its reply refreshes the wilderness
                // view and hides the overlay in onResult.
                NetManager.getInstance().request(this, GameActivity.activeInstance,
                    new int[] { 810 });
            }
        }
        // An empty list with nothing finished in this call ends the countdown: the wilderness view
        // is refreshed and the tab leaves the timer.
        if (heroListMessage.heroes.size() <= 0 && !flag) {
            NetManager.getInstance().getMessage(812);
            GameActivity.activeInstance.getGameSession().getWildernessView()
                .refresh();
            dataNotifier.deleteObserver(this);
        }
        if (flag) {
            // The 809 message gets the finished entry's exp as its timestamp and is requested only
            // while one of the lists is on screen; its reply triggers the 1201 and 812 requests.
            final TimestampListMessage okMessage = (TimestampListMessage) NetManager
                .getInstance().getMessage(809);
            okMessage.setTimestamp(exp);
            if (this.activeList != null && this.activeList.isShown()) {
                GameActivity.activeInstance.showOverlay();
                NetManager.getInstance().request(this, GameActivity.activeInstance,
                    new int[] { 809 });
            } else if (this.idleList != null && this.idleList.isShown()) {
                GameActivity.activeInstance.showOverlay();
                NetManager.getInstance().request(this, GameActivity.activeInstance,
                    new int[] { 809 });
            }
            Notifier.showResText(StringIds2.queue_finished);
        } else {
            // Without a finished entry, the adapters are notified so rows redraw with the lowered
            // times.
            this.completedAdapter.notifyDataSetChanged();
            this.activeAdapter.notifyDataSetChanged();
            this.activeList.invalidate();
            this.idleList.invalidate();
        }
    }

    private View activeContainer;
    private View idleContainer;
    private ListView activeList;
    private ListView idleList;
    private ScrollView scrollRoot;
    /**
     * Package-visible so QueueListAdapter and SpeedUpClickListener can set it; onResult reads its
     * item for the countdown panel.
     */
    SpeedUpClickListener speedUpListener;
    private QueueListAdapter activeAdapter;
    private CompletedListAdapter completedAdapter;
    TickPacket pendingRequest;
    /**
     * Raw lists of SoldierInfo, cleared and refilled on each partition; the adapters index into
     * them by row position.
     */
    ArrayList activeItems;
    ArrayList idleItems;
    private PopupDialog host;
    Context context;
    private GameTimer dataNotifier;
}
