/*
 * A disk cache of images, one file per key under a cache folder, with a journal of what was put
 * and removed. Each put counts as an operation; once the folder holds more bytes than its limit,
 * or the journal has grown past its need, put hands a CleanupTask to the cleanup executor.
 * cleanupEntries deletes the least recently written files until the folder fits its limit again,
 * and resetCleanup rewrites the journal with only the files that are left.
 */
package com.xiaomi.gamecenter.sdk.utils.imgLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    static final String JOURNAL = "journal";
    static final int CLEANUP_OPERATIONS = 2000;

    final File directory;
    final long maxSize;
    final ExecutorService cleanupExecutor = Executors.newSingleThreadExecutor();
    Writer cacheWriter;
    int operationCount;

    public ImageLoader(File directory, long maxSize) throws IOException {
        this.directory = directory;
        this.maxSize = maxSize;
        directory.mkdirs();
        cacheWriter = new FileWriter(new File(directory, JOURNAL), true);
    }

    public synchronized void put(String key, byte[] image) throws IOException {
        try (FileOutputStream out = new FileOutputStream(new File(directory, key))) {
            out.write(image);
        }
        cacheWriter.write("PUT " + key + "\n");
        cacheWriter.flush();
        operationCount++;
        if (size() > maxSize || needsCleanup()) {
            cleanupExecutor.submit(new CleanupTask(this));
        }
    }

    synchronized void cleanupEntries() throws IOException {
        File[] entries = entries();
        Arrays.sort(entries, Comparator.comparingLong(File::lastModified));
        long size = size();
        for (int i = 0; i < entries.length && size > maxSize; i++) {
            size -= entries[i].length();
            entries[i].delete();
            cacheWriter.write("REMOVE " + entries[i].getName() + "\n");
            operationCount++;
        }
        cacheWriter.flush();
    }

    /**
     * True once the journal holds at least CLEANUP_OPERATIONS lines and more of them than there
     * are files left.
     */
    boolean needsCleanup() {
        return operationCount >= CLEANUP_OPERATIONS && operationCount >= entries().length;
    }

    synchronized void resetCleanup() throws IOException {
        cacheWriter.close();
        cacheWriter = new FileWriter(new File(directory, JOURNAL), false);
        for (File entry : entries()) {
            cacheWriter.write("CLEAN " + entry.getName() + "\n");
        }
        cacheWriter.flush();
    }

    private File[] entries() {
        File[] entries = directory.listFiles((dir, name) -> !JOURNAL.equals(name));
        return entries != null ? entries : new File[0];
    }

    private long size() {
        long size = 0;
        for (File entry : entries()) {
            size += entry.length();
        }
        return size;
    }
}
