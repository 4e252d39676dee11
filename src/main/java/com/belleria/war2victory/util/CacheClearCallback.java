package com.belleria.war2victory.util;

/**
 * Callback interface for cache clearing completion.
 */
public interface CacheClearCallback {

    /**
     * Called when the cache clearing operation has completed.
     */
    void onCleared();
}
