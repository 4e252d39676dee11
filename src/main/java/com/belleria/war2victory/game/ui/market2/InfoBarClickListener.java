/*
 * Click handler that the InfoBar constructor attaches to its own button. It uses only the bar's
 * context field, which that constructor sets before attaching it.
 */
package com.belleria.war2victory.game.ui.market2;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.dialog.ConfirmDialog;

final class InfoBarClickListener
  implements View.OnClickListener
{
  final InfoBar outer;
  
  InfoBarClickListener(InfoBar paramInfoBar)
  {
    this.outer = paramInfoBar;
  }
  
  @Override
  public final void onClick(View paramView)
  {
    // Opens the recharge prompt (ConfirmDialog) through PanelManager using the bar's context.
    PanelManager.show(this.outer.context, new ConfirmDialog(this.outer.context));
  }
}
