/*
 * Lists exchangeable items together with the player's current and limit values and coin count, and
 * reacts to exchange replies. An exchange request (720) from the adapter or the confirm dialog
 * returns here in onResult. onResult then fetches fresh data with a sync request (719), and that
 * second reply hides the overlay and redraws the texts through refresh. The views are created in
 * createContentView and createFooterView. The update helpers read the packets NetManager holds
 * under 513 and 206 on each call instead of caching them.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.c.b.protocol.SyncListPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.SelectionMessage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.util.GameUtils;

public final class CityIconListPage extends BottomBarPage implements ResultListener,
        HandlerSetter {
    private TextView resourceText;
    private TextView rankText;
    private ListView listView;
    private CityIconListAdapter listAdapter;
    /**
     * One buffer is reused for every resource text, so each update clears and refills it instead
     * of allocating a new one.
     */
    StringBuilder textBuilder = new StringBuilder();
    private SelectionMessage detailData;

    public CityIconListPage(Context context, BasePage parent) {
        super(context, parent);
        this.setTitleRes(StringIds2.exchangeListTitle);
        this.build();
    }

    /**
     * Needs rankText, which exists only after createFooterView has run.
     */
    private void updateRank() {
        GameStatePacket state = (GameStatePacket) NetManager.getInstance()
                .get(206);
        this.rankText.setText(GameUtils.formatNumberWithCommas(state.coins));
    }

    private void updateResourceText() {
        // With these null checks the method can run before createContentView has built the views;
        // in that case it updates nothing.
        if (this.resourceText != null) {
            CityDetailPacket player = (CityDetailPacket) NetManager.getInstance()
                    .get(513);
            this.textBuilder.delete(0, this.textBuilder.length());
            this.textBuilder.append(this.getContext().getString(StringIds2.exchangeCurrentLabel));
            this.textBuilder.append(player.defense);
            this.textBuilder.append("   ");
            this.textBuilder.append(this.getContext().getString(StringIds2.exchangeLimitLabel));
            this.textBuilder.append(player.status);
            this.resourceText.setText(this.textBuilder.toString());
        }

        if (this.listAdapter != null) {
            // Redraws the rows so they reflect the values just fetched.
            this.listAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public final void onResult(NetRequest req) {
        // Only replies to the exchange request and to the follow-up sync request are handled; any
        // other message type is ignored.
        if (req.messageType == 720) {
            // A result code of 1 adds 513 to the fetch list alongside 206 and 719, so the current
            // and limit values are reloaded as well as the coins and the list. Any other code
            // reloads only 206 and 719.
            if (req.resultCode == 1) {
                SyncListPacket request = (SyncListPacket) NetManager.getInstance()
                        .get(719);
                // The sync packet is given id 21 before each fetch, the same id
                // CityRequestClickListener uses.
                request.setId(21);
                NetManager.getInstance().fetch(this, GameActivity.activeInstance,
                        new int[]{513, 206, 719});
            } else {
                SyncListPacket request = (SyncListPacket) NetManager.getInstance()
                        .get(719);
                request.setId(21);
                NetManager.getInstance().fetch(this, GameActivity.activeInstance,
                        new int[]{206, 719});
                TextDialog dialog = new TextDialog(this.getContext(), req.errorMessage);
                PanelManager.show(this.getContext(), dialog);
                // The failure path hides the overlay here at once. The 719 reply from the fetch
                // above will still arrive, call hideOverlay again and refresh.
                GameActivity.activeInstance.hideOverlay();
            }
        } else if (req.messageType == 719) {
            // This branch ends both the success path and the failure path: the overlay goes away,
            // and the resource line, list and coin count are redrawn from the fetched packets.
            GameActivity.activeInstance.hideOverlay();
            this.refresh();
        }

    }

    @Override
    public final void setHandler(MessageHandler handler) {
        handler.handle(this.detailData);
    }

    @Override
    public final View createFooterView() {
        RelativeLayout container = (RelativeLayout) View
                .inflate(this.getContext(), LayoutIds2.exchangeFooter, null);
        this.rankText = (TextView) container.findViewById(ViewIds.coinsText);
        // Fills in the coin count as soon as the footer exists.
        this.updateRank();
        return container;
    }

    @Override
    public final void refresh() {
        this.updateResourceText();
        this.updateRank();
    }

    @Override
    public final View createContentView() {
        LinearLayout container = (LinearLayout) View.inflate(this.getContext(),
                LayoutIds2.exchangeContent, null);
        this.resourceText = (TextView) container.findViewById(ViewIds.exchangeInfoText);
        this.listView = (ListView) container.findViewById(ViewIds.exchangeList);
        // The adapter keeps a reference to this page, so the requests it sends report back to
        // onResult.
        this.listAdapter = new CityIconListAdapter(this, this.getContext());
        this.listView.setAdapter(this.listAdapter);
        // Runs after the text view and the adapter are assigned, so both null checks in
        // updateResourceText pass.
        this.updateResourceText();
        return container;
    }

    @Override
    public final void onTransitionEnd() {
    }
}
