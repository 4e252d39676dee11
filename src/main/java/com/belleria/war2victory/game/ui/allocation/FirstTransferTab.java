/*
 * Provides one tab for entering the amount and kind of a transfer. createView builds the footer,
 * which shows the coin count from cached packet 206 and the transfer button. createTabContent
 * builds the content: a hint chosen by the selected city, a label, and the two EditTexts stored in
 * package fields. On a click, FirstTransferClickListener reads those fields, fills request and
 * calls setHandler, which hands request to the handler. createTabContent must have run before the
 * button is pressed, because the inputs are null until then.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.game.protocol.message.HandlerSetter;
import com.belleria.war2victory.game.protocol.message.MessageHandler;
import com.belleria.war2victory.game.protocol.message.ResourceMessage;
import com.belleria.war2victory.game.ui.cityicon.CityInfoPanel;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.util.GameUtils;

public final class FirstTransferTab  extends TabPanel implements HandlerSetter {
	
	EditText firstInput;
	EditText secondInput;
	/**
	 * Replaced with a new message on every click; null before the first click.
	 */
	ResourceMessage request;
	
	private Context context;
	
	public FirstTransferTab(Context context) {
		super(context, StringIds2.firstTransferTitle);
		this.context = context;
	}

	@Override
	public final View createView() {
		final GameStatePacket resourcesInfo 
			= (GameStatePacket) NetManager.getInstance().getPacket(206);
		
		// This footer layout is also used by SecondTransferTab; only the listener attached to its
		// button differs.
		View view = View.inflate(context, LayoutIds2.transferFooter, null);
		
		((TextView) view.findViewById(ViewIds.coinsText))
			.setText(GameUtils
				.formatNumberWithCommas(resourcesInfo.coins));
		
		((Button) view.findViewById(ViewIds.transferButton))
			.setOnClickListener(new FirstTransferClickListener(this));
		
		return view;
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		handler.handle(request);
	}

	@Override
	public final View createTabContent(String text) {
		ScrollView view = (ScrollView) View.inflate(context, LayoutIds2.transferContent, null);
	
		// An extra of 1 picks the first hint and every other value picks the alternate hint;
		// separately, the click listener sets flag 2 only when extra is 0.
		if (CityInfoPanel.selectedCity.extra == 1) {
			((TextView) view.findViewById(ViewIds.transferHint))
				.setText(StringIds2.firstTransferHint);
		} else {
			((TextView) view.findViewById(ViewIds.transferHint))
				.setText(StringIds2.firstTransferHintOther);
		}
		
		// The label is the shared prefix, two spaces, then this tab's own label.
		final String label = new StringBuilder(String.valueOf(context.getString(StringIds2.transferLabelPrefix)))
			.append("  ")
			.append(context.getString(StringIds2.firstTransferLabel))
			.toString();
		((TextView) view.findViewById(ViewIds.transferLabel))
			.setText(label);
		
		firstInput = (EditText) view.findViewById(ViewIds.transferFirstInput);
		secondInput = (EditText) view.findViewById(ViewIds.transferSecondInput);
	
		return view;
	}

	@Override
	public final void refresh3() {
	}


}
