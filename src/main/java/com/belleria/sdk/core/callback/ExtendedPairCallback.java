/*
 * Adds no members, so any implementation is simply a PairCallback.
 */
package com.belleria.sdk.core.callback;

public interface ExtendedPairCallback extends PairCallback
{
}
