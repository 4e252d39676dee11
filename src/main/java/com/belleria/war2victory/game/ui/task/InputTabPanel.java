/*
 * Coordinate input tab that sets a position on the shared GameData. createTabContent wires three
 * buttons: one parses the two text fields, one takes the position from the cached 501 entry list,
 * and one sends request 953, whose reply comes back to onResult. Each path finishes by closing the
 * current page. The position is set only when an entry is found or the reply is not -1.
 */
package com.belleria.war2victory.game.ui.task;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.ViewIds;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.map.GameData;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.page.TabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.message.ExtendedDetailMessage;
import com.belleria.war2victory.net.message.StateMessage;

public final class InputTabPanel extends TabPanel implements ResultListener {

	/**
	 * These fields are null until createTabContent runs, which is why clearInputFocus checks for
	 * null.
	 */
	EditText firstInput, secondInput;
	final GameData gameData;
	/**
	 * Taken from packet 951 at construction. Its hasState controls the submit button, and
	 * SubmitStateListener copies its state into request 953.
	 */
	StateMessage stateMessage;

	public InputTabPanel(Context ctx, GameData gamedata) {
		super(ctx);
		stateMessage = (StateMessage) NetManager.getInstance().getPacket(951);
		gameData = gamedata;
		setTextRes(StringIds2.inputTabTitle);
	}

	@Override
	public final View createTabContent(String s) {
		RelativeLayout relativelayout = (RelativeLayout) View.inflate(
				getContext(), LayoutIds2.coordinateInputTab, null);
		firstInput = (EditText) relativelayout
				.findViewById(ViewIds.firstCoordinateInput);
		// 6 is EditorInfo.IME_ACTION_DONE, so the keyboard offers a Done action on the first
		// field.
		firstInput.setImeOptions(6);
		firstInput.clearFocus();
		secondInput = (EditText) relativelayout
				.findViewById(ViewIds.secondCoordinateInput);
		secondInput.clearFocus();
		((Button) relativelayout.findViewById(ViewIds.nearbyButton))
				.setOnClickListener(new NearbyEntryListener(this));
		((Button) relativelayout.findViewById(ViewIds.manualCoordinateButton))
				.setOnClickListener(new ManualCoordinateListener(this));
		Button button = (Button) relativelayout.findViewById(ViewIds.submitStateButton);
		button.setOnClickListener(new SubmitStateListener(this));
		// Submit is enabled only when the 951 message reports a state, and the button is visible
		// either way.
		button.setEnabled(stateMessage.hasState());
		button.setVisibility(View.VISIBLE);
		return relativelayout;
	}

	@Override
	public final View createView() {
		// The tab's view comes from createTabContent instead.
		return null;
	}

	@Override
	public final void onResult(NetRequest netrequest) {
		// On a result code of -1 the method does nothing, so neither the overlay nor the page
		// changes.
		if (netrequest.resultCode != -1) {
			// The cast relies on this panel being subscribed only for 953, as done in
			// SubmitStateListener.
			ExtendedDetailMessage extendeddetailmessage = (ExtendedDetailMessage) netrequest;
			int i = extendeddetailmessage.code;
			int j = extendeddetailmessage.flag;
			// The reply's code becomes the first coordinate and its flag becomes the second.
			int k = i;
			int l = j;
			gameData.setPosition(k, l);
			GameActivity.activeInstance.hideOverlay();
			BasePage.closeCurrent();
		}
	}

	@Override
	public final void refreshContent() {
	}

	public final void clearInputFocus() {
		if (firstInput != null) {
			firstInput.clearFocus();
		}
	}

}
