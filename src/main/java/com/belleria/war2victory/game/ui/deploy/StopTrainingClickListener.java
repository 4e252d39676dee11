/*
 * Stop button of the training page. It prices the current slider counts with
 * TrainingPage.calculateCost, then either shows a limit message when the cost is too high or asks
 * for confirmation with the cost shown.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.DialogUtils;

import java.util.List;

final class StopTrainingClickListener implements View.OnClickListener
{
	final TrainingPage page;
	
	StopTrainingClickListener(TrainingPage trainingPage)
	{
		page = trainingPage;
	}

	@Override
	public final void onClick(View view)
	{
		List itemList = page.collectCounts();
		StringBuilder message = new StringBuilder();
		long cost = TrainingPage.calculateCost(itemList);
		// Keeping the cost at or below 2,000,000,000 lets StopTrainingConfirmListener cast it to
		// int without overflow.
		if (cost > 2000000000L)
		{
			DialogUtils.showMessage(String.format(page.getContext().getString(StringIds2.trainingCostLimitFormat), 20L));
		}
		else
		{
			message.append(page.getContext().getString(StringIds2.trainingStopConfirm)).append("\n");
			message.append(String.format(page.getContext().getString(StringIds2.trainingCostFormat), cost));
			DialogUtils.showClickable(message.toString(), new StopTrainingConfirmListener(this, cost));
		}
	}
}
