/*
 * Loads the data behind TabbedPanel in two rounds. execute requests 206 and 901. The 901 reply
 * seeds the outgoing 909, 915 and 953 messages, partly from the 206 GameStatePacket, and requests
 * them, adding 1020 when ResourceCheck reports a count other than -1. The 909 reply hides the
 * overlay and opens TabbedPanel. ItemUseHandler starts this chain after its own request succeeds.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.check.ResourceCheck;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel2.TabbedPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.ExtendedDetailMessage;
import com.belleria.war2victory.net.message.ItemList;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.MapInfoMessage;
import com.belleria.war2victory.net.message.PlayerStatusMessage;
import com.belleria.war2victory.net.message.SquadList;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

public final class CityEnterHandler implements RetryTask {
    /**
     * These fields are captured at construction, so the handler uses whichever activity was active
     * at that time.
     */
    private NetManager network = NetManager.getInstance();
    private GameActivity activity = GameActivity.activeInstance;

    @Override
    public final void execute() {
        this.activity.showOverlay();
        this.network.request(this, this.activity, new int[]{206, 901});
    }

    @Override
    public final void onResult(NetRequest response) {
        if (response.resultCode == -1) {
            this.activity.hideOverlay();
            PanelManager.show(this.activity, new TextDialog(this.activity, response.errorMessage));
            return;
        }

        switch (response.messageType) {
        case 901:
            MapInfoMessage mapInfo = (MapInfoMessage) response;
            ((SquadList) NetManager.getInstance().get(909)).select((byte) 0, 1);
            ((ItemList) NetManager.getInstance().get(915)).setLevel(1);
            // The stage is read from the shared 206 packet, with its createdTime narrowed to int.
            GameStatePacket gameStat = (GameStatePacket) NetManager.getInstance().get(206);
            ((ExtendedDetailMessage) NetManager.getInstance().get(953)).stage = (int)gameStat.createdTime;

            // A count of -1 from getAvailableCount skips message 1020 and its energy setting.
            if (ResourceCheck.getAvailableCount() != -1) {
                ((PlayerStatusMessage) NetManager.getInstance().get(1020)).setEnergy(1);
                // The flag2 of the first map object is checked here; a null entry takes the else
                // branch.
                MapEntry tile = (MapEntry) mapInfo.objects.get(0);
                if (tile != null && tile.flag2 == 1) {
                    NetManager.getInstance().request(this, GameActivity.activeInstance, new int[] { 1020, 915, 953, 909 });
                }
                else {
                    NetManager.getInstance().request(this, GameActivity.activeInstance, new int[] { 1020, 915, 953, 909 });
                }
            }
            else {
                // Without 1020, only the three seeded messages are requested.
                NetManager.getInstance().request(this, GameActivity.activeInstance, new int[] { 915, 953, 909 });
            }
            break;
        // 909 is the last id in each request list, and its reply is the one that opens the panel.
        case 909:
            this.activity.hideOverlay();
            new TabbedPanel(activity).show();
            break;
        }
    }
}
