package com.belleria.war2victory.util;

import android.os.Handler;
import android.os.Message;

import java.io.File;

/**
 * Background task for recursively deleting cached files.
 */
final class CacheClearTask implements Runnable {

    final StorageManager manager;
    private final Handler replyHandler;

    CacheClearTask(StorageManager manager, Handler replyHandler) {
        this.manager = manager;
        this.replyHandler = replyHandler;
    }

    @Override
    public final void run() {
        Message reply;
        try {
            // Clear files matching the cache filter from internal storage
            File internalData = new File(this.manager.getInternalDataPath());
            this.manager.deleteRecursively(internalData, new CacheFileFilter(this));

            // Clear files matching the cache filter from external storage
            if (this.manager.externalStorageAvailable) {
                File externalData = new File(this.manager.getDataPath());
                this.manager.deleteRecursively(externalData, new CacheFileFilter(this));
            }

            this.manager.recreateDirectories();

            reply = this.replyHandler.obtainMessage(9556, 1, 0);
        } catch (Exception e) {
            reply = this.replyHandler.obtainMessage(9556, 0, 0);
        }
        this.replyHandler.sendMessage(reply);
    }
}
