/*
 * Start button of the training page. It shows a confirmation dialog and hands it a
 * StartTrainingConfirmListener, which sends the training request.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.DialogUtils;

final class StartTrainingClickListener implements View.OnClickListener
{
	final TrainingPage page;
	
	StartTrainingClickListener(TrainingPage trainingPage)
	{
		page = trainingPage;
	}

	@Override
	public final void onClick(View view)
	{
		DialogUtils.showClickableRes(StringIds2.trainingStartConfirm, new StartTrainingConfirmListener(this));
	}
}
