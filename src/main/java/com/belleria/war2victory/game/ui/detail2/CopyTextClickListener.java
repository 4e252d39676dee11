/*
 * Copies the text the page's alliance view shows at the moment of the click to the clipboard. When
 * the player has no alliance, that text is the placeholder resource set in createContentView.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

import com.belleria.war2victory.util.GameUtils;

final class CopyTextClickListener
  implements View.OnClickListener
{
  final GeneralInfoPage owner;

  CopyTextClickListener(GeneralInfoPage paramGeneralInfoPage)
  {
    this.owner = paramGeneralInfoPage;
  }

  @Override
  public final void onClick(View paramView)
  {
    String str = this.owner.allianceView.getText().toString();
    GameUtils.copyToClipboard(str);
  }
}
