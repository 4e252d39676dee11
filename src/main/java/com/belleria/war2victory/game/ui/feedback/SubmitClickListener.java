/*
 * Collects the feedback page's inputs on a click and checks that the message body is not blank. It
 * then fills request 2008 with URL-encoded text, the numeric server id and level, and device
 * details, and sends it with the page as result listener. Server id and level are sent only as a
 * pair.
 */
package com.belleria.war2victory.game.ui.feedback;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.GameConfig;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.packet.slotpacket.FeedbackRequest;

import java.net.URLEncoder;

final class SubmitClickListener implements View.OnClickListener {

	final FeedbackView owner;

	SubmitClickListener(FeedbackView panel) {
		owner = panel;
	}

	@Override
	public void onClick(View v) {
		String title = "";
		// With no categories the wheel has nothing to select, so an empty category is sent instead
		// of indexing an empty array.
		if(owner.options.length == 0) {
			title = "";
		} else {
			title = owner.options[owner.wheel.getCurrentItem()];
		}
		int serverId = -1;
		int level = -1;
		// If either field is empty, both are sent as -1; for example, server id "12" with an empty
		// level sends -1 and -1. Non-empty text goes through parseInt, so it must be a decimal
		// int.
		if("".equals(owner.serverIdInput.getText().toString()) ||
				"".equals(owner.levelInput.getText().toString())) {
			serverId = -1;
			level = -1;
		} else {
			serverId = Integer.parseInt(owner.serverIdInput.getText().toString());
			level = Integer.parseInt(owner.levelInput.getText().toString());
		}
		// Blank or whitespace-only content shows a dialog and sends nothing; the overlay is shown
		// only on the sending path, so nothing needs hiding here.
		if ("".equals(owner.contentInput.getText().toString().trim())) {
			PanelManager.show(owner.context, new TextDialog(owner.context,
					StringIds2.qR));
		} else {
			GameActivity.activeInstance.showOverlay();
			FeedbackRequest request = (FeedbackRequest) NetManager.getInstance()
					.getRequest(2008);
			// The one-argument URLEncoder.encode uses the platform default charset.
			request.title = URLEncoder.encode(owner.titleView.getText().toString());
			request.category = URLEncoder.encode(title);
			request.content = URLEncoder.encode(owner.contentInput.getText().toString());
			request.contact = URLEncoder.encode(owner.contactInput.getText().toString());
			request.serverId = serverId;
			request.level = level;
			request.channel = GameConfig.logTag;
			request.model = Build.MODEL;
			// SDK_INT is sent as its decimal string; for example, 19 becomes "19".
			request.osVersion = new StringBuilder().append(Build.VERSION.SDK_INT).toString();
			request.device = Build.MODEL;
			DisplayMetrics metrics = GameActivity.activeInstance.getResources().getDisplayMetrics();
			// Resolution is width*height in pixels; for example, a 720 by 1280 screen gives
			// "720*1280".
			request.resolution = new StringBuilder().append(metrics.widthPixels).
			append("*").append(metrics.heightPixels).toString();
			// no active network yields "null" instead of a crash
			request.networkInfo = String.valueOf(((ConnectivityManager) GameActivity.activeInstance.
					getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo());
			// Because the page is the listener, its onResult receives the 2008 reply and hides the
			// overlay.
			NetManager.getInstance().send(owner,
					GameActivity.activeInstance, new int[] { 2008 });
		}
	}
}
