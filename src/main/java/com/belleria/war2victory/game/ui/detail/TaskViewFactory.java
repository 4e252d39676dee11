/*
 * Inflates the task state layout and shows or hides its ten sections according to a state type,
 * then returns the scroll view root. Every case sets all ten sections explicitly, so the result
 * never depends on the layout's default visibility.
 */
package com.belleria.war2victory.game.ui.detail;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import com.belleria.war2victory.LayoutIds2;
import com.belleria.war2victory.ViewIds;

/** 任务信息界面的创建类 <br> */
public final class TaskViewFactory {
	
	/** 根据传入的类型（0 到 3）创建界面，其它类型抛出异常 <br> */
	public static View createStateView (
			final Context parent, final int type ) {
		// A new tree is inflated on each call with no parent, and the cast requires the layout's
		// root to be a ScrollView.
		final ScrollView root = ( ScrollView ) View.inflate(
				parent, LayoutIds2. taskStateView , null );

		switch ( type )
		{
		// Type 0 shows the description, conditions and rewards, and hides the status row,
		// progress, finished hint and locked hint.
		case 0:
			root.findViewById( ViewIds.statusRow ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.descriptionRow ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.progressTitle ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.progressValue ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.finishedHint ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.conditionTitle ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.conditionList ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.rewardTitle ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.rewardList ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.lockedHint ).setVisibility(
					View.GONE );
			break;

		// Type 1 shows everything type 0 does, plus the status row and the progress title and
		// value.
		case 1:
			root.findViewById( ViewIds.statusRow ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.descriptionRow ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.progressTitle ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.progressValue ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.finishedHint ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.conditionTitle ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.conditionList ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.rewardTitle ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.rewardList ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.lockedHint ).setVisibility(
					View.GONE );
			break;

		// Type 2 keeps the status row, description and rewards, replaces the conditions with the
		// finished hint, and hides progress.
		case 2:
			root.findViewById( ViewIds.statusRow ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.descriptionRow ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.progressTitle ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.progressValue ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.finishedHint ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.conditionTitle ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.conditionList ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.rewardTitle ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.rewardList ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.lockedHint ).setVisibility(
					View.GONE );
			break;

		// Type 3 shows only the status row, the description and the locked hint, and hides
		// progress, conditions and rewards.
		case 3:
			root.findViewById( ViewIds.statusRow ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.descriptionRow ).setVisibility(
					View.VISIBLE );
			root.findViewById( ViewIds.progressTitle ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.progressValue ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.finishedHint ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.conditionTitle ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.conditionList ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.rewardTitle ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.rewardList ).setVisibility(
					View.GONE );
			root.findViewById( ViewIds.lockedHint ).setVisibility(
					View.VISIBLE );
			break;

		default:
			// Any type outside 0 to 3 ends here with a NullPointerException whose message carries
			// the type; e.g. type 4 appends 4 to the message.
			throw new NullPointerException(
					"Undefined View Type : " + type );
		}

		return root;
	}
}
