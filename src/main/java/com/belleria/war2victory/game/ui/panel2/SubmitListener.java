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
        // The overlay is shown before the request is built and sent.
        GameActivity.activeInstance.showOverlay();
        IntPairListPacket localIntPairListPacket = (IntPairListPacket)NetManager.getInstance().getMessage(993);
        ArrayList localArrayList = localIntPairListPacket.pairs;
        // The packet held for message 993 is reused, so pairs left from an earlier submit are
        // cleared first.
        if (localArrayList.size() > 0)
            localArrayList.clear();
        int i = this.page.items.size();
        for (int j = 0; j < i; j++)
        {
            ValueRow localValueRow = (ValueRow)this.page.items.get(j);
            int k = localValueRow.slider.getValue();
            // Only rows whose slider value is above zero are sent, each as a pair of (level,
            // value).
            if (k > 0)
            {
                IntPair localIntPair = new IntPair();
                localIntPair.first = localValueRow.level;
                localIntPair.second = k;
                localArrayList.add(localIntPair);
            }
        }
        // count must equal the number of pairs. For example, sliders at 0, 5 and 2 give two pairs
        // and a count of 2.
        localIntPairListPacket.count = localArrayList.size();
        localIntPairListPacket.first = this.page.areaId;
        localIntPairListPacket.second = this.page.slotId;
        NetManager.getInstance().sendRequest(this.page, GameActivity.activeInstance, new int[] { 993 });
    }
}
