/*
 * Card showing one ArmyUnit inside CampTab's unit list. It inflates the card layout from the tab's
 * context and fills the icon, name, count and price fields. CampTab.refreshView adds its view to
 * the container.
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
import com.belleria.war2victory.net.message.ArmyUnit;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

final class UnitCardView {
    public View view;
    public ImageView icon;
    public TextView nameText;
    public TextView countText;
    public TextView priceText;

    final CampTab parent;

    public UnitCardView(CampTab campTab, ArmyUnit unit) {
        this.parent = campTab;
        this.view = View.inflate(this.parent.getContext(), LayoutIds2.unitCard, null);
        this.icon = (ImageView) this.view.findViewById(ViewIds.unitCardIcon);
        this.nameText = (TextView) this.view.findViewById(ViewIds.unitCardName);
        this.countText = (TextView) this.view.findViewById(ViewIds.unitCardCount);
        this.priceText = (TextView) this.view.findViewById(ViewIds.unitCardPrice);
        GameStatePacket gameState = (GameStatePacket) NetManager.getInstance().getMessage(206);
        // This image is replaced by the code-table image set just below, so the shown icon comes
        // from codeTableE or codeTableF.
        this.icon.setImageResource(UnitTypes.getUnitValue(unit.unitId, gameState.contribution));
        // Unit ids start at 1, so unitId 1 reads index 0. Contribution 0 selects codeTableE and
        // any other value selects codeTableF.
        int unitIdx = unit.unitId - 1;
        if (gameState.contribution == 0) {
            this.icon.setImageResource(CodeTables.codeTableE[unitIdx]);
        } else {
            this.icon.setImageResource(CodeTables.codeTableF[unitIdx]);
        }
        this.nameText.setText(unit.unitName);
        // countText shows unitLevel and priceText shows unitCount, each formatted by
        // GameUtils.formatNumberWithCommas.
        this.countText.setText(GameUtils.formatNumberWithCommas(unit.unitLevel));
        this.priceText.setText(GameUtils.formatNumberWithCommas(unit.unitCount));
    }
}
