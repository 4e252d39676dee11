/*
 * Switches a SelectionTab into input mode. The input field and the left and right buttons appear,
 * and value, count, confirm and cancel hide. The field is emptied and selectionEnabled is set.
 * HideInputClickListener undoes this.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

final class ShowInputClickListener
  implements View.OnClickListener
{
  final SelectionTab owner;

  ShowInputClickListener(SelectionTab paramInputWrapper)
  {
    this.owner = paramInputWrapper;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.owner.inputField.setVisibility(View.VISIBLE);
    this.owner.leftButton.setVisibility(View.VISIBLE);
    this.owner.rightButton.setVisibility(View.VISIBLE);
    this.owner.valueButton.setVisibility(View.GONE);
    this.owner.countText.setVisibility(View.GONE);
    this.owner.confirmButton.setVisibility(View.GONE);
    this.owner.cancelButton.setVisibility(View.GONE);
    this.owner.inputField.setText("");
    this.owner.selectionEnabled = true;
  }
}
