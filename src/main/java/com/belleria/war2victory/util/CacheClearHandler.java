package com.belleria.war2victory.util;

import android.os.Handler;
import android.os.Message;

/**
 * Callback handler for cache clearing completion events.
 */
final class CacheClearHandler extends Handler {

    final StorageManager manager;
    private final CacheClearCallback callback;

    CacheClearHandler(StorageManager manager, CacheClearCallback callback) {
        super();
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message msg) {
        // 9556 is the message sent by CacheClearTask when it finishes
        if (msg.what == 9556) {
            // arg1: 1 = success, 0 = failure
            @SuppressWarnings("unused")
            int result = msg.arg1;
            this.callback.onCleared();
        }
    }
}
