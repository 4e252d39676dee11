/*
 * Builds one list row by inflating the list item layout with no parent, then fills its icon, name
 * and value from a MailEntry. The icon also depends on the contribution field of the
 * GameStatePacket that NetManager returns for type 206.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.game.map.UnitTypes;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.MailEntry;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.util.GameUtils;

/**
 * One row view in the mission panel list, built from a single MailEntry when the holder is
 * constructed.
 */
final class BuildingItemHolder
{

    public BuildingItemHolder(MissionPanel missionpanel, MailEntry mailentry2)
    {
        owner = missionpanel;
        view = View.inflate(missionpanel.getContext(), LayoutIds2.listItem, null);
        icon = (ImageView)view.findViewById(ViewIds.itemIcon);
        nameText = (TextView)view.findViewById(ViewIds.itemName);
        valueText = (TextView)view.findViewById(ViewIds.itemValue);
        GameStatePacket gamestatepacket = (GameStatePacket)NetManager.getInstance().createPacket(206);
        // mailId is narrowed to int and passed with contribution to UnitTypes.getUnitValue, whose
        // result is used as the image resource id.
        icon.setImageResource(UnitTypes.getUnitValue((int)mailentry2.mailId, gamestatepacket.contribution));
        nameText.setText(mailentry2.sender);
        // The value column shows readFlag, formatted by GameUtils.formatNumberWithCommas.
        valueText.setText(GameUtils.formatNumberWithCommas(mailentry2.readFlag));
    }

    public View view;
    public ImageView icon;
    public TextView nameText;
    public TextView valueText;
    final MissionPanel owner;
}
