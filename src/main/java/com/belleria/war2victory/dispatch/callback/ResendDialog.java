/*
 * Text dialog that LoginCallback shows when packet 205 carries resultCode -1; it keeps the
 * arguments of the held-back dispatch and replays that dispatch on the first click.
 */
package com.belleria.war2victory.dispatch.callback;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.io.ProgressListener;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.client.net.packet.NoticePacket;

final class ResendDialog
  extends TextDialog
{
  private final ResultListener listener;
  private final ProgressListener request;
  private final NetRequest[] packets;
  final LoginCallback owner;
  boolean done = false;
  
  public ResendDialog(LoginCallback owner, String message, ResultListener listener, ProgressListener request, NetRequest[] packets)
  {
    super(GameActivity.activeInstance);
    this.owner = owner;
    setMessage(message);
    this.listener = listener;
    this.request = request;
    this.packets = packets;
  }
  
  @Override
  public final void onClick()
  {
    // The done flag turns later clicks into no-ops. Setting resultCode to 0 lets handle take the
    // login branch instead of showing this dialog again, and busy must be cleared first because
    // handle returns at once while it is set.
    if (!this.done)
    {
      this.done = true;
      ((NoticePacket)NetManager.getInstance().getPacket(205)).resultCode = 0;
      this.owner.busy = false;
      this.owner.handle(this.listener, this.request, this.packets);
    }
  }
}
