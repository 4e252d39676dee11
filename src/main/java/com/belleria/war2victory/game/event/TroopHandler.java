/*
 * Sends troop list and ranking requests for UnitDataMessage events and opens the matching panels
 * on reply. dispatch stores the message in event for every id. Ids 112 and 114 fill the cached
 * 1009 packet, 113 and 115 fill the cached 1008 packet, and 116 sets mode 0 on the cached 1002
 * formation packet. Each branch registers its request id with this handler. onResult reads page,
 * counter, unit and enabled from event, so dispatch must have run first. The 1208 and 10004
 * branches read their outcome from the cached 1117 and 10004 packets.
 */
package com.belleria.war2victory.game.event;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.game.notice.Counter;
import com.belleria.war2victory.game.protocol.message.Message2;
import com.belleria.war2victory.game.protocol.message.MessageDispatcher;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.panel3.PagedListPanel;
import com.belleria.war2victory.game.ui.panel3.WebPage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message2.CounterPacket;
import com.belleria.war2victory.net.roster.StringInfoPacket;
import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.network.protocol.message.RankingPacket;
import com.belleria.war2victory.network.protocol.message.TroopListPacket;

public final class TroopHandler implements ResultListener,
        EventHandler, MessageDispatcher {

    /**
     * Last dispatched message, read by every UI branch of onResult.
     */
    private UnitDataMessage event;
    private int mode;
    /**
     * Counter of the last message with id 112 to 115. Its kind, group and count become request
     * fields.
     */
    private Counter troopInfo;

    @Override
    public final void onResult(final NetRequest pk) {
        switch (pk.messageType) {
        case 1002:

            FormationPacket fp = (FormationPacket) pk;
            // Neither path changes the UI. A 1002 reply only leaves the switch, returning early
            // for modes below 2.
            if (fp.mode < 2)
                return;

            break;
        case 1008:
            // The overlay is hidden before the result is checked, so it goes on both outcomes.
            GameActivity.activeInstance.hideOverlay();
            if (pk.resultCode == 1) {
                // With event.enabled the page refreshes itself. Otherwise a ConscriptPanel opens
                // for the same page and kind.
                if (event.enabled) {
                    event.page.refresh();
                } else {
                    new ConscriptPanel(GameActivity.activeInstance,
                            event.page, event.counter.kind).show();
                }
            } else {
                PanelManager.show(GameActivity.activeInstance, new TextDialog(
                        GameActivity.activeInstance, pk.errorMessage));
            }
            break;

        case 1009:
            GameActivity.activeInstance.hideOverlay();
            if (pk.resultCode == 1) {
                new PagedListPanel(GameActivity.activeInstance, event.page,
                        event.counter.kind).show();
            } else {
                PanelManager.show(GameActivity.activeInstance, new TextDialog(
                        GameActivity.activeInstance, pk.errorMessage));
            }
            break;

        case 1208:
            GameActivity.activeInstance.hideOverlay();
            // The outcome is read from the cached 1117 packet rather than from the 1208 reply
            // itself.
            CounterPacket commit = (CounterPacket) NetManager.getInstance().getPacket(1117);
            if (commit.resultCode == 1) {
                TaskManager.getInstance().refresh();
                // The page is refreshed only after a successful commit. The task list is refreshed
                // first.
                event.page.refresh();
                PanelManager.show(GameActivity.activeInstance, new TextDialog(
                        GameActivity.activeInstance, 
                            StringIds2.resetSuccess));
            } else {
                PanelManager.show(GameActivity.activeInstance, new TextDialog(
                        GameActivity.activeInstance, commit.errorMessage));
            }
            break;

        case 10004:
            if (pk.resultCode == 1) {
                // The title comes from the cached 10004 packet, and the page and unit come from
                // the last dispatched event.
                StringInfoPacket sip = (StringInfoPacket) NetManager.getInstance().getPacket(10004);
                new WebPage(GameActivity.activeInstance, event.page,
                    event.unit, sip.title).show();
            } else {
                PanelManager.show(GameActivity.activeInstance, new TextDialog(
                        GameActivity.activeInstance, pk.errorMessage));
            }

            // Unlike the other branches, the overlay is hidden after the page or dialog is shown.
            GameActivity.activeInstance.hideOverlay();
            break;

        default:
            break;
        }
    }

    @Override
    public final void dispatch(final Message2 message) {
        int type = message.getMessageId();

        // The cast happens before the switch, so every message given to this handler must be a
        // UnitDataMessage, even for ids the switch ignores.
        event = (UnitDataMessage) message;
        switch (type) {
        // 112 and 114 share one request, 1009. The counter's kind, group and count go into key,
        // flag and id.
        case 112:
        case 114:
            mode = 112;

            RankingPacket rp = (RankingPacket) NetManager.getInstance().getPacket(1009);

            troopInfo = event.counter;
            // For example, a counter with kind 2, group 10 and count 1 sends key 2, flag 10 and id
            // 1.
            rp.key = troopInfo.kind;
            rp.flag = troopInfo.group;
            rp.id = troopInfo.count;

            GameActivity.activeInstance.showOverlay();

            NetManager.getInstance().register(this,
                    GameActivity.activeInstance, new int[] { 1009 });

            break;

        // 113 and 115 share request 1008. Here kind, group and count become sort, pageSize and
        // page.
        case 113:
        case 115:
            mode = 113;

            TroopListPacket tl = (TroopListPacket) NetManager.getInstance()
                    .getPacket(1008);

            troopInfo = event.counter;
            tl.sort = troopInfo.kind;
            tl.pageSize = troopInfo.group;
            // For example, kind 3, group 20 and count 2 request sort 3, page size 20 and page 2.
            tl.page = troopInfo.count;

            GameActivity.activeInstance.showOverlay();

            NetManager.getInstance().register(this,
                    GameActivity.activeInstance, new int[] { 1008 });

            break;

        case 116:
            mode = 116;

            FormationPacket formation = (FormationPacket) NetManager.getInstance().getPacket(1002);
            // Id 116 shows no overlay, and the 1002 branch of onResult does not hide one.
            formation.setMode((byte) 0);

            NetManager.getInstance().register(this,
                    GameActivity.activeInstance, new int[] { 1002 });
            break;

        default:
            break;
        }
    }
}
