/*
 * When loading finishes, hides the overlay and opens a RecruitWindow with an empty title. It then
 * sets the window's title to the player name held by the owning GeneralInfoPage.
 */
package com.belleria.war2victory.game.ui.detail2;

import com.belleria.war2victory.activity.GameActivity;

final class ChangeNameCallback
  implements LoadCallback
{
  final ChangeNameClickListener owner;

  ChangeNameCallback(ChangeNameClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onDone()
  {
    GameActivity.activeInstance.hideOverlay();
    RecruitWindow window = new RecruitWindow(GameActivity.activeInstance, "");
    window.restore();
    window.setTitle2(this.owner.owner.info.playerInfo.name);
  }
}
