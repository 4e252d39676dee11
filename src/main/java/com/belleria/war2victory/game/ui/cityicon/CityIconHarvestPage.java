/*
 * Shows how much a harvest would add and lets the player claim it. Both figures come from the
 * packet NetManager holds under 513. updateValues runs when the content view is built and again on
 * every refresh, and it needs createContentView to have set both text views first. The footer
 * button hands the computed bonusAmount to CityIconHarvestClickListener, which builds a request
 * and routes it back through setHandler.
 */
package com.belleria.war2victory.game.ui.cityicon;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.packet.game.CityDetailPacket;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.StatusMessage;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.BottomBarPage;
import com.belleria.war2victory.util.GameUtils;

public final class CityIconHarvestPage extends BottomBarPage implements HandlerSetter {
    /**
     * Last value computed by updateValues; the click listener reads it when it builds the request.
     */
    int bonusAmount;
    /**
     * Set by CityIconHarvestClickListener just before setHandler is called; null until the first
     * click.
     */
    StatusMessage request;
    private TextView totalText;
    private TextView bonusText;
    private final byte type = 2;

    public CityIconHarvestPage(Context context, BasePage parent) {
        super(context, parent);
        this.setTitleRes(StringIds2.harvestTitle);
        this.build();
    }

    private void updateValues() {
        CityDetailPacket player = (CityDetailPacket) NetManager.getInstance()
                .get(513);
        // Example: status 500 and defense 300 give a gap of 200 and a cap of 30, so the bonus is
        // 30. Status 250 gives a gap of -50, which passes the cap test and is then raised to 0
        // below.
        int defense = player.status - player.defense;
        int max = player.defense / 10;
        // The bonus is capped at a tenth of the current value and never negative
        this.bonusAmount = defense <= max ? defense : max;
        if (this.bonusAmount < 0) {
            this.bonusAmount = 0;
        }

        this.bonusText.setText("   +" + GameUtils.formatNumberWithCommas(this.bonusAmount));
        // The total line shows ten times the defense value, so a defense of 300 is shown as 3000
        // formatted.
        this.totalText.setText(GameUtils.formatNumberWithCommas(player.defense * 10));
    }

    @Override
    public final void setHandler(MessageHandler handler) {
        handler.handle(this.request);
    }

    @Override
    public final View createFooterView() {
        View root = View.inflate(this.getContext(), LayoutIds2.harvestFooter, null);
        Button btn = (Button) root.findViewById(ViewIds.harvestConfirmButton);
        btn.setOnClickListener(new CityIconHarvestClickListener(this));
        return root;
    }

    @Override
    public final void refresh() {
        this.updateValues();
    }

    @Override
    public final View createContentView() {
        View root = View.inflate(this.getContext(), LayoutIds2.harvestContent, null);
        this.bonusText = (TextView) root.findViewById(ViewIds.harvestBonusText);
        this.totalText = (TextView) root.findViewById(ViewIds.harvestTotalText);
        this.updateValues();
        return root;
    }

    @Override
    public final void onTransitionEnd() {
    }
}
