/*
 * Tab page holding the queue list, the factory list and the legion fortress tab, opening on the
 * queue when packet 975's first list has entries and on the factory list otherwise. While entries
 * exist it observes the shared GameTimer, and each notification counts the first entry down by
 * 1000 and redraws the queue. Once that value is below zero it stops observing and, through packet
 * 979 and QueueResultHandler, asks for the entry to be completed; that chain ends in refresh6.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.timer2.GameTimer;
import com.belleria.war2victory.game.timer2.TimerIds;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.LongIntListPacket;
import com.belleria.war2victory.net.message.PlayerSummary;
import com.belleria.war2victory.net.message.TwoListPacket;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public final class ReinforceTabView extends TabPage implements Observer {

    private TwoListPacket queuePacket;
    private FactoryListTab queueTab;
    private GameTimer timer;
    private ReinforceListTab listTab;

    public ReinforceTabView(Context context) {
        super(context, null);
        this.timer = GameTimer.getInstance();
        this.queuePacket = (TwoListPacket) NetManager.getInstance().getPacket(975);
        this.listTab = new ReinforceListTab(this);
        this.queueTab = new FactoryListTab(this);
        // Page order fixes the tab indexes that selectTab uses: 0 is the queue list, 1 the factory
        // list and 2 the fortress tab.
        addPage(this.listTab);
        addPage(this.queueTab);
        LegionFortressTab legionFortressTab = new LegionFortressTab(this);
        addPage(legionFortressTab);
        setTitleRes(StringIds2.bY);
        build();
        registerObserver();
        if (this.queuePacket.firstList.size() > 0) {
            selectTab(0);
        } else {
            selectTab(1);
        }
    }

    /**
     * Observes the timer only while the queue has entries; refresh and refresh6 call it again
     * after the list may have changed.
     */
    private void registerObserver() {
        if (this.queuePacket.firstList.size() > 0) {
            this.timer.registerObserver(TimerIds.ID_35, this);
        }
    }

    @Override
    public final void refresh() {
        getPage(getCurrentTabIndex()).refresh3();
        registerObserver();
    }

    public final void refresh6() {
        this.listTab.refresh();
        this.queueTab.refresh();
        registerObserver();
        if (this.queuePacket.firstList.size() > 0) {
            selectTab(0);
        } else {
            selectTab(1);
        }
    }

    @Override
    public final void onTransitionEnd() {
    }

    @Override
    public final void update(Observable observable, Object data) {
        ArrayList list = ((TwoListPacket) NetManager.getInstance().getPacket(975)).firstList;
        if (list.size() <= 0) {
            this.timer.deleteObserver(this);
        } else {
            PlayerSummary summary = (PlayerSummary) list.get(0);
            if (summary.score < 0) {
                // countdown finished: ask the server to complete the first entry
                this.timer.deleteObserver(this);
                long playerId = summary.playerId;
                GameActivity.activeInstance.showOverlay();
                ((LongIntListPacket) NetManager.getInstance().getPacket(979)).time = playerId;
                NetManager.getInstance().register(new QueueResultHandler(this), GameActivity.activeInstance, new int[]{979});
                return;
            }
            // Example: a score of 3500 becomes 2500, 1500, 500, then -500, and the notification
            // after that sees a negative value and requests completion.
            summary.score -= 1000L;
            this.listTab.refresh();
        }
    }

}
