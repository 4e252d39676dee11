/*
 * On a click, puts the slider's current value, from 0 to 100 and so within byte range, into a new
 * FlagMessage and passes it through setHandler to registry handler 61.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.FlagMessage;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class SingleRatioSubmitListener implements View.OnClickListener {
    final SingleRatioTab tab;
    
    SingleRatioSubmitListener(final SingleRatioTab singleRatioTab) {
        tab = singleRatioTab;
    }
    
    @Override
    public final void onClick(final View v) {
        tab.request = new FlagMessage();
        tab.request.flag = (byte)tab.slider.getValue();
        tab.setHandler(HandlerRegistry.getInstance().getHandler(61));
    }
}
