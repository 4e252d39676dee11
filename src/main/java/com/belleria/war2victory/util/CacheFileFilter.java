package com.belleria.war2victory.util;

import java.io.File;
import java.io.FileFilter;

/**
 * File filter used during cache clearing operations.
 */
final class CacheFileFilter implements FileFilter {

    final CacheClearTask task;

    CacheFileFilter(CacheClearTask task) {
        this.task = task;
    }

    @Override
    public final boolean accept(File file) {
        // Accept directories with a non-empty name, and non-hidden files
        if (file.isDirectory()) {
            return !file.getName().equalsIgnoreCase("");
        }
        return !file.isHidden();
    }
}
