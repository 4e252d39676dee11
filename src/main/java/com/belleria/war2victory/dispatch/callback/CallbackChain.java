/*
 * Passes each dispatched batch of requests to every registered ChainListener in list order,
 * through a lazily created shared instance; the constructor registers one LoginCallback with byte
 * priority 0, kept in a parallel list.
 */
package com.belleria.war2victory.dispatch.callback;

import com.belleria.war2victory.io.ProgressListener;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;

import java.util.ArrayList;

public final class CallbackChain
{
  private static CallbackChain instance;
  private ArrayList listeners = new ArrayList();
  private ArrayList priorities = new ArrayList();
  
  public CallbackChain()
  {
    this.listeners.add(new LoginCallback());
    this.priorities.add(Byte.valueOf((byte)0));
  }
  
  public static CallbackChain getInstance()
  {
    if (instance == null) {
      instance = new CallbackChain();
    }
    return instance;
  }
  
  public final void dispatch(ResultListener resultListener, ProgressListener progress, NetRequest[] requests)
  {
    // The loop is bounded by the priorities list but indexes into listeners, so entries must
    // always be added to both lists together.
    for (int i = 0; i < this.priorities.size(); i++) {
      ((ChainListener)this.listeners.get(i)).handle(resultListener, progress, requests);
    }
  }
}
