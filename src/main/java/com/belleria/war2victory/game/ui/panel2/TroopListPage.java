/*
 * Bottom-bar page for assigning troops to a camp slot from an ArmyListMessage. createContentView
 * builds one TroopEntryView per entry and keeps them in entries. TroopListConfirmListener reads
 * that list when the footer button sends the type 996 request. onResult answers a successful 996
 * by requesting 994 and 997. A successful 997 then closes the page and shows the updated notice.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.ArmyEntry;
import com.belleria.war2victory.net.message.ArmyListMessage;

import java.util.ArrayList;

public final class TroopListPage extends BottomBarPage implements ResultListener {
    private ArmyListMessage campDetail;
    /**
     * Request fields taken from the caller; CampTab passes its targetId, a fixed 1 and its slot.
     */
    int targetId;
    int slotX;
    int slotY;
    /**
     * Rows built by the last createContentView call, in message order, each a TroopEntryView.
     */
    ArrayList entries;

    public TroopListPage(Context context, BasePage parent, ArmyListMessage message, int targetId, int slotX, int slotY) {
        super(context, parent);
        this.campDetail = message;
        this.targetId = targetId;
        this.slotX = slotX;
        this.slotY = slotY;
        this.entries = new ArrayList();
        setTitleRes(StringIds2.troopListTitle);
        build();
    }

    @Override
    public final View createContentView() {
        ScrollView scrollView = (ScrollView) View.inflate(getContext(), LayoutIds2.troopListContent, null);
        TextView versionText = (TextView) scrollView.findViewById(ViewIds.troopListVersionText);
        LinearLayout entryList = (LinearLayout) scrollView.findViewById(ViewIds.troopListEntries);
        versionText.setText(String.valueOf(this.campDetail.version));
        entryList.removeAllViews();
        // The loop runs to entryCount rather than to the size of the message's entry list, so
        // entryCount must not exceed that list's length or get throws IndexOutOfBoundsException. A
        // count of 0 gives an empty page.
        int entryCount = this.campDetail.entryCount;
        // entries is cleared before rebuilding so a second call does not keep rows from old views
        // that the confirm listener would still send.
        if (this.entries.size() > 0) {
            this.entries.clear();
        }
        for (int i = 0; i < entryCount; i++) {
            ArmyEntry entry = (ArmyEntry) this.campDetail.entries.get(i);
            TroopEntryView entryView = new TroopEntryView(this, getContext(), entry);
            this.entries.add(entryView);
            entryList.addView(entryView.view);
        }
        return scrollView;
    }

    @Override
    public final View createFooterView() {
        RelativeLayout footer = (RelativeLayout) View.inflate(getContext(), LayoutIds2.troopListFooter, null);
        Button confirmButton = (Button) footer.findViewById(ViewIds.troopListConfirmButton);
        confirmButton.setOnClickListener(new TroopListConfirmListener(this));
        return footer;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void onResult(NetRequest request) {
        // A successful 996 leaves the overlay up and reloads 994 and 997; a failure hides the
        // overlay and shows the server's error text.
        if (request.messageType == 996) {
            if (request.resultCode == 1) {
                NetManager.getInstance().requestMessages(this, GameActivity.activeInstance, new int[]{994, 997});
                return;
            }
            GameActivity.activeInstance.hideOverlay();
            PanelManager.show(getContext(), new TextDialog(getContext(), request.errorMessage));
        } else if (request.messageType == 997) {
            // The overlay is hidden on any 997 reply, but only success closes the page. A failed
            // reload keeps the page open with no message.
            GameActivity.activeInstance.hideOverlay();
            if (request.resultCode == 1) {
                close();
                PanelManager.show(getContext(), new TextDialog(getContext(), StringIds2.troopsUpdated));
            }
        }
    }

    @Override
    public final void onTransitionEnd() {
    }
}
