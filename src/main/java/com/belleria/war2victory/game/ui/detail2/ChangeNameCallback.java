package com.belleria.war2victory.game.ui.detail2;

import com.belleria.war2victory.activity.GameActivity;

final class ChangeNameCallback
  implements LoadCallback
{
  final ChangeNameClickListener owner;

  ChangeNameCallback(ChangeNameClickListener paramChangeNameClickListener)
  {
    this.owner = paramChangeNameClickListener;
  }

  @Override
  public final void onDone()
  {
    // Hides the overlay and opens a RecruitWindow. The window is titled with the profile's name
    // after restore.
    GameActivity.activeInstance.hideOverlay();
    RecruitWindow localRecruits = new RecruitWindow(GameActivity.activeInstance, "");
    localRecruits.restore();
    String str = this.owner.owner.info.playerInfo.name;
    localRecruits.setTitle2(str);
  }
}
