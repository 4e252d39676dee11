/*
 * Result listener for the 1068 request sent by PagedListAdapter.requestPageList. It hides the
 * overlay first. On resultCode 1 it opens a CityListPanel with the adapter's target id, context
 * and callback page; on any other code it shows the server's error message. Other message types
 * are ignored.
 */
package com.belleria.war2victory.game.ui.panel4;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.util.DialogUtils;

final class ConfirmResponseHandler implements ResultListener {
	final PagedListAdapter adapter;
	ConfirmResponseHandler(final PagedListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onResult(final NetRequest response) {
        switch (response.messageType) {
            case 1068: {
                GameActivity.activeInstance.hideOverlay();
                if (response.resultCode == 1) {
                    new CityListPanel(this.adapter.targetId, this.adapter.context, this.adapter.callback).show();
                }
                else {
                    DialogUtils.showMessage(response.errorMessage);
                }
            }
        }
	}
}
