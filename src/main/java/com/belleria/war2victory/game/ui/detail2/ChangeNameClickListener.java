/*
 * Starts a DataLoader load with a ChangeNameCallback, which opens the recruit window for this
 * page's player once loading is done.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

final class ChangeNameClickListener
  implements View.OnClickListener
{
  final GeneralInfoPage owner;

  ChangeNameClickListener(GeneralInfoPage paramGeneralInfoPage)
  {
    this.owner = paramGeneralInfoPage;
  }

  @Override
  public final void onClick(View paramView)
  {
    new DataLoader().load(new ChangeNameCallback(this));
  }
}
