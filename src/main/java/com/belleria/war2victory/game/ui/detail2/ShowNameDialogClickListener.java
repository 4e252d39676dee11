package com.belleria.war2victory.game.ui.detail2;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.panel.PanelManager;

final class ShowNameDialogClickListener
  implements View.OnClickListener
{
  final GeneralInfoPage owner;

  ShowNameDialogClickListener(GeneralInfoPage paramCustomName)
  {
    this.owner = paramCustomName;
  }

  @Override
  public final void onClick(View paramView)
  {
    // Shows a confirm dialog with string eb. Passing this listener lets NameDialog reach the
    // profile page through owner.owner.
    Context localContext1 = this.owner.context;
    Context localContext2 = this.owner.context;
    ShowNameDialogClickListener localShowNameDialogClickListener = this;
    int i = StringIds2.eb;
    NameDialog localNameDialog = new NameDialog(localShowNameDialogClickListener, localContext2, i);
    PanelManager.show(localContext1, localNameDialog);
  }
}
