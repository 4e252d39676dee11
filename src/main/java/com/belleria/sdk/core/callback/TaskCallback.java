package com.belleria.sdk.core.callback;

/**
 * Task collector callback.
 */
public interface TaskCallback
{
	public void onTaskReady(RegisterCallback task);
}
