/*
 * Sends a message 1013 request with a chosen mode byte and reports the answer to a
 * CapUpdateListener, either as an update or as an error text.
 */
package com.belleria.war2victory.game.ui.capalert;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.network.protocol.message.BuildingListPacket;

public final class PageRequest
  implements ResultListener
{
  private CapUpdateListener callback;

  public PageRequest(CapUpdateListener callback)
  {
    this.callback = callback;
  }

  public final void sendRequest(byte mode)
  {
    // The packet from createRequest is given the mode before send names its message type.
    BuildingListPacket packet = (BuildingListPacket)NetManager.getInstance().createRequest(1013);
    packet.setMode(mode);
    NetManager.getInstance().send(this, GameActivity.activeInstance, new int[] { packet.messageType });
  }

  @Override
  public final void onResult(NetRequest request)
  {
    switch (request.messageType)
    {
    case 1013:
      // A result code of 1 counts as success, and any other code passes the request's errorMessage
      // to onError.
      if (request.resultCode == 1)
      {
        this.callback.onUpdate();
        return;
      }
      this.callback.onError(request.errorMessage);
      return;
    }
    // Any other message type is reported with a localized string resource instead of a server
    // message.
    this.callback.onError(GameActivity.activeInstance.getText(StringIds2.np).toString());
  }
}
