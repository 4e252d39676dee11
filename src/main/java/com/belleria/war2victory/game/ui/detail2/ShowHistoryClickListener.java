package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.game.ui.panel2.WheelPage;

final class ShowHistoryClickListener
  implements View.OnClickListener
{
  final GeneralInfoPage owner;

  ShowHistoryClickListener(GeneralInfoPage paramGeneralInfoPage)
  {
    this.owner = paramGeneralInfoPage;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Opens a WheelPage and passes it the profile page.
    Context localContext = this.owner.context;
    GeneralInfoPage localGeneralInfoPage = this.owner;
    new WheelPage(localContext, localGeneralInfoPage).restore();
  }
}
