/*
 * Returns a SelectionTab from input mode to its normal state. The value, count, confirm and cancel
 * controls show again, the input field and the left and right buttons hide, and selectionEnabled
 * is cleared. ShowInputClickListener does the reverse.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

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
    this.owner.valueButton.setVisibility(View.VISIBLE);
    this.owner.countText.setVisibility(View.VISIBLE);
    this.owner.confirmButton.setVisibility(View.VISIBLE);
    this.owner.cancelButton.setVisibility(View.VISIBLE);
    this.owner.inputField.setVisibility(View.GONE);
    this.owner.leftButton.setVisibility(View.GONE);
    this.owner.rightButton.setVisibility(View.GONE);
    this.owner.selectionEnabled = false;
  }
}
