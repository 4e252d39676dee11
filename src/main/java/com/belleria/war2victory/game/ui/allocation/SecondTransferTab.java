/*
 * Provides the second transfer tab, built like FirstTransferTab. createView builds the footer,
 * which shows the coin count from cached packet 206 and a button wired to
 * SecondTransferClickListener. createTabContent shows a fixed hint and label and stores the two
 * EditTexts that the listener reads. The listener fills request and calls setHandler, which hands
 * it to the handler. The inputs stay null until createTabContent has run.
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
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.util.GameUtils;

public final class SecondTransferTab  extends TabPanel implements HandlerSetter{
	
	EditText firstInput;
	EditText secondInput;
	/**
	 * Replaced with a new message on every click; null before the first click.
	 */
	ResourceMessage request;
	
	private Context context;
	
	public SecondTransferTab(Context context) {
		super(context, StringIds2.secondTransferTitle);
		this.context = context;
	}

	@Override
	public final View createView() {
		final GameStatePacket resourcesInfo 
		= (GameStatePacket) NetManager.getInstance().getPacket(206);
	
		View view = View.inflate(context, LayoutIds2.transferFooter, null);
	
		((TextView) view.findViewById(ViewIds.coinsText))
			.setText(GameUtils
					.formatNumberWithCommas(resourcesInfo.coins));
	
		((Button) view.findViewById(ViewIds.transferButton))
			.setOnClickListener(new SecondTransferClickListener(this));
	
		return view;
	}

	@Override
	public final void setHandler(MessageHandler handler) {
		handler.handle(request);
	}

	@Override
	public final View createTabContent(String text) {
		// The hint is fixed and does not depend on the selected city.
		ScrollView view = (ScrollView) View.inflate(context, LayoutIds2.transferContent, null);
	
		((TextView) view.findViewById(ViewIds.transferHint))
			.setText(StringIds2.secondTransferHint);
		
		// The label is the shared prefix, two spaces, then this tab's own label.
		final String label = new StringBuilder(String.valueOf(context.getString(StringIds2.transferLabelPrefix)))
			.append("  ")
			.append(context.getString(StringIds2.secondTransferLabel))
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
