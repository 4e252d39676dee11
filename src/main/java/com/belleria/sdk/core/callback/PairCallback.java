/*
 * Receives one key and value per call, acting as the collector that PairsCallback.onPairs fills.
 */
package com.belleria.sdk.core.callback;

public interface PairCallback
{
	public void onPair(String key, String value);
}
