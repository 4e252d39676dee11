/*
 * Opens and restores a new WheelPage built with the info page's context and with the page itself
 * as parent.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

import com.belleria.war2victory.game.ui.panel2.WheelPage;

final class ShowHistoryClickListener
  implements View.OnClickListener
{
  final GeneralInfoPage owner;

  ShowHistoryClickListener(GeneralInfoPage owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    new WheelPage(this.owner.context, this.owner).restore();
  }
}
