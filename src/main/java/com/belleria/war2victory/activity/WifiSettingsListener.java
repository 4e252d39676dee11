/*
 * On click, asks the activity to open the Wi-Fi settings.
 */
package com.belleria.war2victory.activity;

import android.view.View;

final class WifiSettingsListener implements View.OnClickListener {
	
	final GameActivity activity;

	WifiSettingsListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.openWifiSettings();
	}
	
}
