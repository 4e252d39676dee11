/*
 * Runnable that LoginCallback posts after a queued 201 reply; running it requests packet 201 again
 * with that same LoginCallback as listener.
 */
package com.belleria.war2victory.dispatch.callback;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

final class LoginRetryTask
  implements Runnable
{
  final LoginCallback owner;
  
  LoginRetryTask(LoginCallback owner)
  {
    this.owner = owner;
  }
  
  @Override
  public final void run()
  {
    NetManager.getInstance().listen(this.owner, GameActivity.activeInstance, new int[] { 201 });
  }
}
