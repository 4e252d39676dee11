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
        
        // Second maps to C (right) and third to B (top), mirroring how they were read from packet 1501;
        // 1502 sends left, top, right, bottom, the order 1501 reads A, B, C, D in.
        tab.request.left = tab.firstRatio;
        tab.request.right = tab.secondRatio;
        tab.request.top = tab.thirdRatio;
        tab.request.bottom = tab.fourthRatio;
        
        tab.setHandler(HandlerRegistry.getInstance()
                                       .getHandler(110));
    }
}
