/*
 * Backs the exchange list and turns item actions into exchange requests. onItemAction sends the
 * request straight away. onIndexedItemAction first shows CityIconConfirmDialog, whose onConfirm
 * sends the same request. In both paths the reply goes to the owning CityIconListPage as listener.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.protocol.ItemInfo;
import com.belleria.war2victory.c.b.protocol.ResultPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.recruit.RecruitListAdapter;

final class CityIconListAdapter extends RecruitListAdapter {
    final CityIconListPage page;

    public CityIconListAdapter(final CityIconListPage cityIconListPage,
                               Context context) {
        super(context);
        this.page = cityIconListPage;
    }

    @Override
    public final void onItemAction(ItemInfo info) {
        // The overlay raised here is hidden by CityIconListPage.onResult, either when the exchange
        // fails or when the follow-up sync reply arrives.
        GameActivity.activeInstance.showOverlay();
        ResultPacket request = (ResultPacket) NetManager.getInstance()
                .get(720);
        GameStatePacket state = (GameStatePacket) NetManager.getInstance()
                .get(206);
        // Same fields as CityIconConfirmDialog.onConfirm: the item id and the world id from the
        // packet held under 206.
        request.setRange(info.id, state.worldId);
        NetManager.getInstance().send(this.page, GameActivity.activeInstance,
                new NetRequest[]{request});
    }

    @Override
    public final void onIndexedItemAction(final ItemInfo info, final int index) {
        CityIconConfirmDialog dialog = new CityIconConfirmDialog(this.page, this.page.getContext(),
                info);
        PanelManager.show(this.page.getContext(), dialog);
    }
}
