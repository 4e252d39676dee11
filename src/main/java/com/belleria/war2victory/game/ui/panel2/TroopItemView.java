/*
 * Builds one row view for a troop slot. It inflates the row layout, picks an icon from the slot id
 * and the contribution flag of the request 206 state, and shows the name with level and count
 * passed through a comma formatter. TroopDetailTab.refreshViews creates one per slot and adds
 * itemView to its container.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.CodeTables;
import com.belleria.war2victory.game.map.UnitTypes;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.SlotEntry;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

final class TroopItemView {
    final TroopDetailTab owner;
    public View itemView;
    public ImageView iconView;
    public TextView nameText;
    public TextView countText;
    public TextView valueText;

    public TroopItemView(TroopDetailTab owner, SlotEntry entry) {
        this.owner = owner;
        this.itemView = View.inflate(this.owner.getContext(), LayoutIds2.dj, null);
        this.iconView = (ImageView) this.itemView.findViewById(ViewIds.zr);
        this.nameText = (TextView) this.itemView.findViewById(ViewIds.zu);
        this.countText = (TextView) this.itemView.findViewById(ViewIds.zs);
        this.valueText = (TextView) this.itemView.findViewById(ViewIds.zt);
        GameStatePacket msg = (GameStatePacket) NetManager.getInstance().createRequest(206);
        // Both branches below replace this image, so the icon that shows comes from one of the
        // code tables.
        this.iconView.setImageResource(UnitTypes.getUnitValue(entry.id, msg.contribution));
        // The tables are indexed from zero while ids start at one: id 1 reads entry 0, and an id
        // of 0 would give index -1 and throw.
        int iconIndex = entry.id - 1;
        // Contribution 0 picks table E; any other value picks table F.
        if (msg.contribution == 0) {
            this.iconView.setImageResource(CodeTables.codeTableE[iconIndex]);
        } else {
            this.iconView.setImageResource(CodeTables.codeTableF[iconIndex]);
        }
        this.nameText.setText(entry.name);
        this.countText.setText(GameUtils.formatNumberWithCommas(entry.level));
        this.valueText.setText(GameUtils.formatNumberWithCommas(entry.count));
    }
}
