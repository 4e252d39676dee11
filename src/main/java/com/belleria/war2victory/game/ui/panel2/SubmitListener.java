/*
 * Submit handler for ResourcePanel. It shows the activity overlay and rebuilds the pair list of
 * cached message 993 from the panel's slider rows. It then sends that message along with the
 * panel's areaId and slotId.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.IntPair;
import com.belleria.war2victory.net.message.IntPairListPacket;

import java.util.ArrayList;

final class SubmitListener
    implements View.OnClickListener
{
    final ResourcePanel page;

    SubmitListener(ResourcePanel paramResourcePanel)
    {
        this.page = paramResourcePanel;
    }

    @Override
    public final void onClick(View paramView)
    {
        GameActivity.activeInstance.showOverlay();
        IntPairListPacket packet = (IntPairListPacket)NetManager.getInstance().getMessage(993);
        ArrayList pairs = packet.pairs;
        // The cached packet is reused between clicks, so pairs from an earlier submit are cleared
        // before the new list is built.
        if (pairs.size() > 0)
            pairs.clear();
        int rowCount = this.page.items.size();
        for (int index = 0; index < rowCount; index++)
        {
            ValueRow row = (ValueRow)this.page.items.get(index);
            int value = row.slider.getValue();
            // Rows left at zero are skipped. Sliders at 0, 5 and 2 give two pairs, (level, 5) and
            // (level, 2), and count becomes 2.
            if (value > 0)
            {
                IntPair pair = new IntPair();
                pair.first = row.level;
                pair.second = value;
                pairs.add(pair);
            }
        }
        packet.count = pairs.size();
        packet.first = this.page.areaId;
        packet.second = this.page.slotId;
        NetManager.getInstance().sendRequest(this.page, GameActivity.activeInstance, new int[] { 993 });
    }
}
