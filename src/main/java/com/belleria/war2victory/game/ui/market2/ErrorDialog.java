package com.belleria.war2victory.game.ui.market2;

import android.content.Context;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.roster.ActionPacket;

/**
 * Text follows message 10002. Status -2 and -1 are checked before retCode; any other case falls
 * back to the reply's message.
 */
public final class ErrorDialog
  extends TextDialog
{
  public ErrorDialog(Context context)
  {
    super(context);
    ActionPacket reply = (ActionPacket)NetManager.getInstance().getMessage(10002);
    if (reply.resultCode == -2) {
      setMessage(StringIds2.requestFailed);
    } else if (reply.resultCode == -1) {
      setMessage(reply.errorMessage);
    } else if (reply.retCode == 1) {
      setMessage(StringIds2.operationSucceeded);
    } else {
      setMessage(reply.message);
    }
  }
}
