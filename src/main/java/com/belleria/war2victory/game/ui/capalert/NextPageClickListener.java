package com.belleria.war2victory.game.ui.capalert;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

/**
 * Loads the page after the current one, with mode byte 0, and shows the overlay until the dialog
 * handles the result.
 */
final class NextPageClickListener
  implements View.OnClickListener
{
  final RecordDialog owner;

  NextPageClickListener(RecordDialog paramRecordDialog)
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
    // Clamped to the page count, so on page 5 of 5 it requests 5 again. With a page count of 0 it
    // requests page 0.
    int i = this.owner.data.getPage() + 1;
    localPageLoader.send((byte)0, i >= this.owner.data.getPageCount() ? this.owner.data.getPageCount() : i);
  }
}
