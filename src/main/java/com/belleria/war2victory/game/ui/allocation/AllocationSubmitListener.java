package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.RectMessage;

/**
 * 分配提交侦听器
 */
final class AllocationSubmitListener implements View.OnClickListener {
    final AllocationTab tab;
    
    AllocationSubmitListener(final AllocationTab allocationTab) {
        tab = allocationTab;
    }
    
    @Override
    public final void onClick(final View v) {
        // The request object is reused across clicks, and each click overwrites its four ratios.
        if (tab.request == null) {
            tab.request = new RectMessage();
        }
        
        // Second maps to C and third to B, mirroring how they were read from packet 1501.
        tab.request.ratioA = tab.firstRatio;
        tab.request.ratioC = tab.secondRatio;
        tab.request.ratioB = tab.thirdRatio;
        tab.request.ratioD = tab.fourthRatio;
        
        tab.setHandler(HandlerRegistry.getInstance()
                                       .getHandler(110));
    }
}
