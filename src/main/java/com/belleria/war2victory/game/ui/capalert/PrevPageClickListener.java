package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

/**
 * Loads the page before the current one, with mode byte 0. The overlay shown here is hidden by the
 * dialog's result callbacks.
 */
final class PrevPageClickListener
  implements View.OnClickListener
{
  final RecordDialog owner;

  PrevPageClickListener(RecordDialog paramRecordDialog)
  {
    this.owner = paramRecordDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    GameActivity.activeInstance.showOverlay();
    Context localContext = this.owner.getContext();
    RecordDialog localRecordDialog1 = this.owner;
    PageChangeRequest localPageLoader = new PageChangeRequest(localContext, localRecordDialog1);
    // Clamped to at least 1, so from page 1 or page 2 it requests page 1.
    int i = this.owner.data.getPage() - 1;
    localPageLoader.send((byte)0, i > 1 ? i : 1);
  }
}
