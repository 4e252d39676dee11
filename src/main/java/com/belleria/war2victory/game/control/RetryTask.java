/*
 * Combines ResultListener with an execute method that starts the task's request.
 */
package com.belleria.war2victory.game.control;

import com.belleria.war2victory.net.ResultListener;

public interface RetryTask extends ResultListener {

	public abstract void execute();
}
