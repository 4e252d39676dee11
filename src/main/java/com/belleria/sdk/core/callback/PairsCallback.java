/*
 * A caller-supplied source that pushes key-value pairs into the given collector; login passes it
 * to LoginTask.
 */
package com.belleria.sdk.core.callback;

public interface PairsCallback
{
	/**
	 * @param collector
	 */
	public void onPairs(PairCallback collector);
}
