/*
 * Fetches the title list for the current map position. It copies the first map entry's posY into
 * the TitleListMessage as its selected index, calls MainTabPanel.access$000, and requests that
 * message's type. ListResultHandler opens the list dialog when the reply arrives.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.MapInfoMessage;
import com.belleria.war2victory.net.message.TitleListMessage;

final class ListRefreshClickListener implements View.OnClickListener
{
	final MainTabPanel owner;

	ListRefreshClickListener(MainTabPanel owner)
	{
		this.owner = owner;
	}

	@Override
	public final void onClick(View view)
	{
		TitleListMessage titleListMessage = (TitleListMessage)NetManager.getInstance().getMessage(
			1023);

		MapInfoMessage mapInfoMessage = 
			(MapInfoMessage)NetManager.getInstance().getMessage(901);
		// Map info must hold at least one object, or get(0) throws.
		MapEntry mapEntry = (MapEntry)mapInfoMessage.objects.get(0);
		titleListMessage.setSelectedIndex(mapEntry.posY);

		MainTabPanel.access$000();

		NetManager.getInstance().request(
			new ListResultHandler(this),
			GameActivity.activeInstance,
			new int[]{ titleListMessage.messageType });
	}
}
