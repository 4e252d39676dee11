/*
 * Copies the text the page's name view shows at the moment of the click to the clipboard, through
 * GameUtils.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

import com.belleria.war2victory.util.GameUtils;

final class CopyNameClickListener
  implements View.OnClickListener
{
  final GeneralInfoPage owner;

  CopyNameClickListener(GeneralInfoPage paramGeneralInfoPage)
  {
    this.owner = paramGeneralInfoPage;
  }

  @Override
  public final void onClick(View paramView)
  {
    String str = this.owner.nameView.getText().toString();
    GameUtils.copyToClipboard(str);
  }
}
