/*
 * Listener for the requests that LoginCallback resends after login: it refreshes the current page,
 * then passes each reply on to the listener saved in that LoginCallback.
 */
package com.belleria.war2victory.dispatch.callback;

import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

final class ResponseForwarder
  implements ResultListener
{
  final LoginCallback owner;
  
  ResponseForwarder(LoginCallback owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void onResult(NetRequest response)
  {
    BasePage.refreshCurrent();
    this.owner.listener.onResult(response);
  }
}
