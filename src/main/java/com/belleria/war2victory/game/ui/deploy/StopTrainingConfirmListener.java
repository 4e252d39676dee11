/*
 * Sends the stop-training request after confirmation, in the same order as the start path:
 * overlay, message 1150, TrainingResultListener, and then clearing the page's counts.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.BatchPacket;

import java.util.List;

final class StopTrainingConfirmListener implements View.OnClickListener
{
	final StopTrainingClickListener clickListener;
	private final long cost;
	
	StopTrainingConfirmListener(StopTrainingClickListener listener, long trainingCost)
	{
		clickListener = listener;
		cost = trainingCost;
	}
	
	@Override
	public final void onClick(View view)
	{
		// StopTrainingClickListener only creates this listener for a cost of at most
		// 2,000,000,000, which is below the int maximum of 2,147,483,647, so the cast keeps the
		// value.
		int costValue = (int)cost;
		TrainingPage page = clickListener.page;
		List itemList = clickListener.page.collectCounts();
		GameActivity.activeInstance.showOverlay();
		
		BatchPacket batch = (BatchPacket)NetManager.getInstance().getPacket(1150);
		// Flag 1 together with the cost that the confirmation dialog showed.
		batch.setItems((byte)1, costValue, page.collectCounts());
		NetManager.getInstance().registerListener(new TrainingResultListener(page), GameActivity.activeInstance, new int[] { 1150 });
		page.counts.clear();
	}
}
