package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

/**
 * Undoes ShowInputClickListener by showing the value, count, confirm and cancel controls (0),
 * removing the field and side buttons (8), and turning selection off.
 */
final class HideInputClickListener
  implements View.OnClickListener
{
  final SelectionTab owner;

  HideInputClickListener(SelectionTab paramInputWrapper)
  {
    this.owner = paramInputWrapper;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.valueButton.setVisibility(0);
    this.owner.countText.setVisibility(0);
    this.owner.confirmButton.setVisibility(0);
    this.owner.cancelButton.setVisibility(0);
    this.owner.inputField.setVisibility(8);
    this.owner.leftButton.setVisibility(8);
    this.owner.rightButton.setVisibility(8);
    this.owner.selectionEnabled = false;
  }
}
