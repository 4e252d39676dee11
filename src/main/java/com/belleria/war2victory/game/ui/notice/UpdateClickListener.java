/*
 * Handles the update button. It reads two addresses, link and date, from packet 20101 and tries
 * them in a fixed order. It closes the dialog on the first attempt that starts, or shows an
 * updateFailed TextDialog if none does.
 */
package com.belleria.war2victory.game.ui.notice;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.NoticePacket;
import com.belleria.war2victory.resources.ResourcesManager;

final class UpdateClickListener
  implements View.OnClickListener
{
  final UpdateDialog dialog;

  UpdateClickListener(UpdateDialog paramUpdateDialog)
  {
    this.dialog = paramUpdateDialog;
  }

  @Override
  public final void onClick(View paramView)
  {
    NoticePacket notice = (NoticePacket)NetManager.getInstance().getPacket(20101);
    ResourcesManager resourcesManager = GameActivity.activeInstance.connectionManager;
    // Only when checkVersion returns 2721, each address ending in .apk is rewritten to end in
    // _mini.apk. The optional (_mini)? group leaves an address already ending in _mini.apk
    // unchanged: game.apk becomes game_mini.apk, and game_mini.apk stays as it is. The results are
    // written back into the packet fields.
    if (ResourcesManager.checkVersion() == 2721)
    {
      if (notice.link.endsWith(".apk"))
        notice.link = notice.link.replaceAll("(_mini)?\\.apk$", "_mini.apk");
      if (notice.date.endsWith(".apk"))
        notice.date = notice.date.replaceAll("(_mini)?\\.apk$", "_mini.apk");
    }
    // Try the download service for both addresses first, then the browser
    if (this.dialog.startUpdateService(notice.link))
    {
      this.dialog.exit();
    }
    else if (this.dialog.startUpdateService(notice.date))
    {
      this.dialog.exit();
    }
    else if (UpdateDialog.openInBrowser(notice.link))
    {
      this.dialog.exit();
    }
    else if (UpdateDialog.openInBrowser(notice.date))
    {
      this.dialog.exit();
    }
    else
    {
      PanelManager.show(this.dialog.context, new TextDialog(this.dialog.context, StringIds2.updateFailed));
    }
  }
}
