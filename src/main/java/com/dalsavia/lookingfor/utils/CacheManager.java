/*
 * Measures and empties the app's internal and external cache directories through one shared
 * instance. Both methods walk the two directories from cacheDirs. The external one can be null
 * when external storage is unavailable, and both size and clearCache allow for that.
 */
package com.dalsavia.lookingfor.utils;

import com.dalsavia.lookingfor.app.app;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders: their size in words, and clearing them.
 */
public class CacheManager {
    private static final CacheManager instance = new CacheManager();

    public static CacheManager getInstance() {
        return instance;
    }

    private File[] cacheDirs() {
        return new File[]{app.getInstance().getCacheDir(), app.getInstance().getExternalCacheDir()};
    }

    /**
     * For example "0.0KB", "12.5KB" or "3.2MB".
     */
    public String getCacheSize() {
        long bytes = 0;
        for (File dir : cacheDirs()) {
            bytes += size(dir);
        }
        // Below 1 MB the size is given in KB, so 12800 bytes gives 12.5KB; from 1048576 bytes up
        // it is given in MB, so 3355443 bytes gives 3.2MB. Locale.US keeps the decimal point a
        // dot.
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1fMB", bytes / (1024.0 * 1024));
    }

    public void clearCache() {
        for (File dir : cacheDirs()) {
            // Only the directories' contents are deleted; the cache directories themselves remain.
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static long size(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += size(child);
            }
        }
        return total;
    }

    private static void delete(File file) {
        // Children are deleted first because File.delete fails on a non-empty directory. For a
        // plain file listFiles returns null, so it is deleted directly. Failed deletions are
        // ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
