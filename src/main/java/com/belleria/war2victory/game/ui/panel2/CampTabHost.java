/*
 * Tab page for a map position holding a TroopDetailTab and a CampTab, both built from the same
 * posX and posY. The CampTab receives posX as its targetId and posY as its slot, so camp requests
 * carry these coordinates. build() runs only after both pages are added. CampTab's 999 branch
 * casts its listener to this class.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.net.message.ArmyDetailMessage;
import com.belleria.war2victory.net.message.PlayerInfoPacket;

public final class CampTabHost extends TabPage {
    private int posX;
    private int posY;

    public CampTabHost(Context context, MissionPanel listener, PlayerInfoPacket resultRecipient, ArmyDetailMessage detail, int posX, int posY) {
        super(context, listener, (byte) 0);
        setTitleRes(StringIds2.campHostTitle);
        this.posX = posX;
        this.posY = posY;
        addPage(new TroopDetailTab(context, resultRecipient, posX, posY));
        addPage(new CampTab(context, detail, posX, posY));
        build();
    }

    public final int getPosX() {
        return this.posX;
    }

    public final int getPosY() {
        return this.posY;
    }

    @Override
    public final void onTransitionEnd() {
    }
}
