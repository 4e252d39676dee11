/*
 * Holds the views of TabContentPanel's tab and fills them from the cached 206 GameStatePacket on
 * each bind call. Numbers are shown as plain decimal text or with comma grouping. Several packet
 * fields pick text and colors from UnitIdTables arrays by index.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.StringIds;
import com.belleria.war2victory.game.units.UnitIdTables;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

final class TabViewHolder
{
    TextView cityCountView;
    TextView foodView;
    TextView descView;
    TextView troopsView;
    TextView speedView;
    TextView levelView;
    TextView wallView;
    Button cancelButton;
    Button confirmButton;
    TextView terrainView;
    final TabContentPanel panel;
    TextView nameView;
    TextView hpView;
    Button actionButton;
    TextView scoreView;
    TextView moraleView;
    TextView staminaView;
    TextView armyView;
    TextView incomeView;
    TextView countryView;
    TextView timeView;
    TextView buildingView;
    TextView ownerView;
    
    TabViewHolder(final TabContentPanel panel) {
        this.panel = panel;
    }
    
    public final void bind() {
        // The packet is fetched on every bind, so each refresh shows the values it holds at that
        // moment.
        final GameStatePacket gameStatePacket = (GameStatePacket)NetManager.getInstance().getPacket(206);
        this.nameView.setText( gameStatePacket.region);
        this.timeView.setText( GameUtils.formatDate(gameStatePacket.expireTime));
        // grade feeds both this format string and the emptyListG lookup below.
        this.staminaView.setText((String.format(this.panel.context.getString(StringIds.cw), gameStatePacket.honor, gameStatePacket.grade)));
        // Numbers are appended to a StringBuilder first, because TextView.setText(int) would read
        // an int as a resource id.
        this.incomeView.setText( (new StringBuilder()).append(gameStatePacket.iron).toString());
        this.troopsView.setText( (new StringBuilder()).append(gameStatePacket.army).toString());
        this.descView.setText( gameStatePacket.nickname);
        // rounds indexes both gunIds for the text and fleetIds for its color, so it must be a
        // valid index into both tables. Likewise, level and grade must fit artilleryIds and
        // emptyListG.
        this.terrainView.setText( UnitIdTables.gunIds[gameStatePacket.rounds]);
        this.terrainView.setTextColor( this.panel.context.getResources().getColor(UnitIdTables.fleetIds[gameStatePacket.rounds]));
        this.countryView.setText( UnitIdTables.artilleryIds[gameStatePacket.level]);
        this.levelView.setText( UnitIdTables.emptyListG[gameStatePacket.grade]);
        // title must not be null; an empty one shows the StringIds.ep string instead.
        if (gameStatePacket.title.equals("")) {
            this.ownerView.setText( StringIds.ep);
        }
        else {
            this.ownerView.setText( gameStatePacket.title);
        }
        this.buildingView.setText( gameStatePacket.playerTag);
        this.cityCountView.setText( (new StringBuilder()).append(gameStatePacket.troops).toString());
        this.armyView.setText( GameUtils.formatNumberWithCommas(gameStatePacket.food));
        this.hpView.setText( (new StringBuilder()).append(gameStatePacket.lastLoginTime).toString());
        this.moraleView.setText( GameUtils.formatNumberWithCommas(gameStatePacket.experience));
        this.foodView.setText( (new StringBuilder()).append(gameStatePacket.guildId).toString());
        this.speedView.setText( gameStatePacket.guildName);
        // The action button shows only when rounds is 0.
        this.actionButton.setVisibility((gameStatePacket.rounds != 0) ? View.GONE : View.VISIBLE);
        this.scoreView.setText( (new StringBuilder()).append(gameStatePacket.prestige).toString());
        // Goes through panel.holder, which is this same object once createTabContent has assigned
        // it before calling bind.
        this.panel.holder.wallView.setText( (new StringBuilder()).append(gameStatePacket.starLevel).toString());
    }
}
