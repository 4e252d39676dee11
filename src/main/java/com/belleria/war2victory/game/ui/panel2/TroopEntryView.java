/*
 * Row in TroopListPage for one troop type. It inflates the row layout and adds a RangeSlider from
 * 0 to the entry's amount, whose EntryValueListener keeps value and the count text in step. The
 * icon and name come from CodeTables. The contribution field of the type 206 GameStatePacket picks
 * which tables are used, so icons and names switch together with it.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.ui.widget.RangeSlider;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ArmyEntry;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class TroopEntryView {
    /**
     * Amount chosen on the slider; it starts at 0 and is read by TroopListConfirmListener when the
     * page is confirmed.
     */
    public long value;
    final TroopListPage parent;
    public int troopType;
    private final RangeSlider slider;
    private final ImageView icon;
    private final TextView nameText;
    public View view;
    final TextView countText;

    public TroopEntryView(TroopListPage troopListPage, Context context, ArmyEntry entry) {
        this.parent = troopListPage;
        this.troopType = entry.entryId;
        this.view = View.inflate(context, LayoutIds2.troopEntry, null);
        this.icon = (ImageView) this.view.findViewById(ViewIds.troopEntryIcon);
        this.nameText = (TextView) this.view.findViewById(ViewIds.troopEntryName);
        this.countText = (TextView) this.view.findViewById(ViewIds.troopEntryCount);
        LinearLayout sliderContainer = (LinearLayout) this.view.findViewById(ViewIds.troopEntrySlider);
        this.slider = new RangeSlider(context, new EntryValueListener(this), 0, entry.amount);
        sliderContainer.addView(this.slider);
        int contribution = ((GameStatePacket) NetManager.getInstance().getMessage(206)).contribution;
        // Entry ids start at 1, so id 1 reads index 0 of each table.
        int troopIdx = entry.entryId - 1;
        // Contribution 0 uses codeTableE and any other value uses codeTableF. The name tables are
        // indexed by contribution directly, so contribution must also be a valid row index there.
        if (contribution == 0) {
            this.icon.setImageResource(CodeTables.codeTableE[troopIdx]);
        } else {
            this.icon.setImageResource(CodeTables.codeTableF[troopIdx]);
        }
        // the values 38 and 39 use a separate name table
        if (GameConfig.retryLimit == 38 || GameConfig.retryLimit == 39) {
            this.nameText.setText(CodeTables.codeTableGroupsB[contribution][troopIdx]);
        } else {
            this.nameText.setText(CodeTables.codeTableGroupsA[contribution][troopIdx]);
        }
        this.countText.setText("0");
    }
}
