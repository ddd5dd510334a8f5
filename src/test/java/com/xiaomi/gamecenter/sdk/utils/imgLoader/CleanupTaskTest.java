/*
 * Checks that CleanupTask evicts the oldest files by modification time until the cache fits its
 * byte limit. It also checks that the journal is rewritten and operationCount reset once the count
 * reaches CLEANUP_OPERATIONS, and that a cache within its limit keeps its files and its count.
 */
package com.xiaomi.gamecenter.sdk.utils.imgLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.nio.file.Files;

public class CleanupTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes 100 bytes and then backdates the file by age milliseconds, which fixes the eviction
     * order without sleeping.
     */
    private static void putAged(ImageLoader loader, String key, long age) throws Exception {
        loader.put(key, new byte[100]);
        new File(loader.directory, key).setLastModified(System.currentTimeMillis() - age);
    }

    @Test
    public void overfullCacheLosesOldestEntriesAndLongJournalIsRewritten() throws Exception {
        ImageLoader loader = new ImageLoader(folder.getRoot(), 250);
        putAged(loader, "old", 30_000);
        putAged(loader, "mid", 20_000);
        putAged(loader, "new", 10_000);
        loader.put("newest", new byte[100]);
        // Waits on an empty task sent to the cleanup executor. This relies on the cleanup queued
        // by the puts running before it.
        loader.cleanupExecutor.submit(() -> null).get();
        // 400 bytes against a 250-byte limit: removing "old" leaves 300, still over the limit, and
        // removing "mid" leaves 200, so eviction stops there.
        assertFalse(new File(folder.getRoot(), "old").exists());
        assertFalse(new File(folder.getRoot(), "mid").exists());
        assertTrue(new File(folder.getRoot(), "new").exists());
        assertTrue(new File(folder.getRoot(), "newest").exists());

        loader.operationCount = ImageLoader.CLEANUP_OPERATIONS;
        new CleanupTask(loader).call();
        assertEquals(0, loader.operationCount);
        // After the rewrite, only CLEAN lines for the two remaining keys are left. The lines are
        // sorted because the test does not rely on their order.
        assertEquals("[CLEAN new, CLEAN newest]", Files.readAllLines(new File(folder.getRoot(), ImageLoader.JOURNAL).toPath()).stream().sorted().toList().toString());
    }

    @Test
    public void cacheWithinLimitKeepsItsFilesAndCount() throws Exception {
        ImageLoader loader = new ImageLoader(folder.getRoot(), 1000);
        putAged(loader, "a", 20_000);
        putAged(loader, "b", 10_000);
        new CleanupTask(loader).call();
        assertTrue(new File(folder.getRoot(), "a").exists());
        assertTrue(new File(folder.getRoot(), "b").exists());
        // Two puts count as two operations, and a cleanup that stays under the threshold leaves
        // the count as it is.
        assertEquals(2, loader.operationCount);
    }
}
