/*
 * Asks for confirmation with the dismissConfirm string. Only if the user confirms does
 * DismissConfirmListener send the phase 2 order, reaching the tab view through this listener's
 * owner field.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.util.DialogUtils;

final class DismissClickListener
	implements android.view.View.OnClickListener
{

	final HeroTabView owner;

	DismissClickListener( HeroTabView tabView )
	{
		owner = tabView;
	}

	@Override
	public final void onClick( View v )
	{
		DialogUtils.showClickableRes( StringIds2.dismissConfirm, new DismissConfirmListener(this) );
	}
}
