/*
 * Text dialog that reports a result code alongside cached message 708. Code 1 shows
 * operationSucceeded and refreshes the caller's page, and -1 shows the error message of message
 * 708. Code -2 opens a ConfirmDialog through PanelManager and sets no text here; any other code
 * also leaves the text unset.
 */
package com.belleria.war2victory.game.ui.market2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.protocol.message.CityMessage;
import com.belleria.war2victory.game.ui.dialog.ConfirmDialog;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.protocol.SelectMessage;

public final class ResultDialog
  extends TextDialog
{
  private Context ownerContext;
  private final int resultCode;
  private final CityMessage callback;
  
  public ResultDialog(Context context, int resultCode, CityMessage callback)
  {
    super(context);
    this.ownerContext = context;
    this.resultCode = resultCode;
    this.callback = callback;
    SelectMessage selectMessage = (SelectMessage)NetManager.getInstance().getMessage(708);
    if (this.resultCode == 1)
    {
      setMessage(StringIds2.operationSucceeded);
      // The page refresh runs in the constructor, so it happens as soon as the dialog is built,
      // before the dialog is shown.
      this.callback.page.refresh();
    }
    else if (this.resultCode == -1)
    {
      setMessage(selectMessage.errorMessage);
    }
    else if (this.resultCode == -2)
    {
      PanelManager.show(this.ownerContext, new ConfirmDialog(this.ownerContext));
    }
  }
}
