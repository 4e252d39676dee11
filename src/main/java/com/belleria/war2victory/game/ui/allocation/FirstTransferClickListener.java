/*
 * On a transfer click, builds a fresh ResourceMessage from the first tab's two inputs and passes
 * it through setHandler to registry handler 59. An empty input becomes 0; any other text goes
 * through Integer.parseInt, which throws on text that is not a plain int.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.ResourceMessage;
import com.belleria.war2victory.game.ui.cityicon.CityInfoPanel;

/**
 * 第一交易侦听器
 */
final class FirstTransferClickListener implements View.OnClickListener {

	final FirstTransferTab tab;

	FirstTransferClickListener(FirstTransferTab firstTransferTab) {
		tab = firstTransferTab;

	}

	@Override
	public void onClick(View v) {
        tab.request = new ResourceMessage();
        
        if (tab.firstInput.getText().toString().equals("")) {
        	tab.request.amount = 0;
        } else {
        	tab.request.amount = Integer.parseInt(tab.firstInput.getText().toString());
        }
        
        if (tab.secondInput.getText().toString().equals("")) {
        	tab.request.kind = 0;
        } else {
        	tab.request.kind = Integer.parseInt(tab.secondInput.getText().toString());
        }
        
        // The flag is 2 when the selected city's extra is 0 and 0 for any other value of extra;
        // SecondTransferClickListener uses 1 instead.
        tab.request.flag = 0;
        if (CityInfoPanel.selectedCity.extra == 0) {
        	tab.request.flag = 2;
        }
        
        tab.setHandler(HandlerRegistry.getInstance().getHandler(59));		
	}

}
