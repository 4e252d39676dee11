/*
 * On a transfer click, builds a fresh ResourceMessage from the second tab's two inputs and passes
 * it through setHandler to registry handler 59. An empty input becomes 0; any other text goes
 * through Integer.parseInt, which throws on text that is not a plain int.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.ResourceMessage;

/**
 * 第二交易侦听器
 */
final class SecondTransferClickListener implements View.OnClickListener {

	final SecondTransferTab tab;

	SecondTransferClickListener(SecondTransferTab secondTransferTab) {
		tab = secondTransferTab;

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
        
        // The flag is always 1 here, unlike FirstTransferClickListener, which chooses 0 or 2 from
        // the selected city.
        tab.request.flag = 1;
        
        tab.setHandler(HandlerRegistry.getInstance().getHandler(59));		
	}

}
