/*
 * Sends the start-training request after confirmation. It shows the busy overlay, fills message
 * 1150 with the page's positive slider counts and registers a TrainingResultListener, which hides
 * the overlay again when the exchange ends.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.BatchPacket;

import java.util.List;

final class StartTrainingConfirmListener implements View.OnClickListener
{
	final StartTrainingClickListener clickListener;
	
	StartTrainingConfirmListener(StartTrainingClickListener listener)
	{
		clickListener = listener;
	}
	
	@Override
	public final void onClick(View view)
	{
		TrainingPage page = clickListener.page;
		List itemList = clickListener.page.collectCounts();
		GameActivity.activeInstance.showOverlay();
		
		BatchPacket batch = (BatchPacket)NetManager.getInstance().getPacket(1150);
		// Flag 0 with a cost of 0 marks this request, unlike the stop path, which sends flag 1
		// with its computed cost.
		batch.setItems((byte)0, 0, page.collectCounts());
		NetManager.getInstance().registerListener(new TrainingResultListener(page), GameActivity.activeInstance, new int[] { 1150 });
		// Counts are cleared only after the list for the packet has been built from them.
		page.counts.clear();
	}
}
