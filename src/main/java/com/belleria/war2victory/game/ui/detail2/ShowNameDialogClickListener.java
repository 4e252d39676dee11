package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class ShowNameDialogClickListener
  implements View.OnClickListener
{
  final GeneralInfoPage owner;

  ShowNameDialogClickListener(GeneralInfoPage owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onClick(View view)
  {
    // Shows a confirm dialog with string eb. Passing this listener lets NameDialog reach the
    // profile page through owner.owner.
    PanelManager.show(this.owner.context, new NameDialog(this, this.owner.context, StringIds2.eb));
  }
}
