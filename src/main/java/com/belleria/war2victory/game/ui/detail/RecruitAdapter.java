/*
 * Turns recruit list row actions into recruit requests for the panel's node while the node's timer
 * is still running. A plain action sends the result packet (720) at once, guarded by the node's
 * waiting flag. An indexed action opens a RecruitConfirmDialog instead, which sends the same
 * request when confirmed.
 */
package com.belleria.war2victory.game.ui.detail;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.recruit.RecruitListAdapter;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.protocol.ItemInfo;
import com.belleria.war2victory.c.b.protocol.ResultPacket;

/**
 * <p>Title: RecruitAdapter.java</p><br>
 *
 */
final class RecruitAdapter extends RecruitListAdapter {
    final RecruitPanel panel;

    public RecruitAdapter(RecruitPanel param, Context context) {
        super(context);
        panel = param;
    }

    @Override
    public void onItemAction(ItemInfo itemInfo) {
        // waiting is set before sending, so a second tap is ignored until something clears it. No
        // request is sent once expireTime reaches zero.
        if (panel.city.state.expireTime > 0L && !panel.city.waiting) {
            GameActivity.activeInstance.showOverlay();
            panel.city.waiting = true;
            final ResultPacket packet = (ResultPacket) NetManager.getInstance().getPacket(720);
            // setRange takes the item id and the node key, and the panel receives the reply in
            // onResult.
            packet.setRange(itemInfo.id, panel.city.state.key);
            NetManager.getInstance().send(panel, GameActivity.activeInstance, new NetRequest[] {packet});
        }
    }

    @Override
    public void onIndexedItemAction(ItemInfo itemInfo, int index) {
        if (panel.city.state.expireTime > 0L) {
            MessageDialog dialog = new RecruitConfirmDialog(panel, panel.getContext(), itemInfo, index);
            PanelManager.show(panel.getContext(), dialog);
        }
    }
}
