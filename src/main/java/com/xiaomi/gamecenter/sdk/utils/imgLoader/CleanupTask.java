/*
 * Runs cache maintenance for an ImageLoader as a Callable, so it can be handed to an executor.
 * call delegates to cleanup, which holds the loader's monitor for the whole pass so it cannot
 * interleave with other code synchronized on the same loader.
 */
package com.xiaomi.gamecenter.sdk.utils.imgLoader;

import com.xiaomi.gamecenter.sdk.robust.ChangeQuickRedirect;
import com.xiaomi.gamecenter.sdk.robust.PatchProxy;
import com.xiaomi.gamecenter.sdk.robust.PatchProxyResult;

import java.util.concurrent.Callable;

/**
 * 在加载器的锁内整理缓存，需要时重建并将计数清零
 */

public class CleanupTask implements Callable {
	public static ChangeQuickRedirect changeQuickRedirect;
	final ImageLoader loader;

	CleanupTask(ImageLoader loader) {
		this.loader = loader;
	}

	public Void cleanup() throws Exception {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1867, new Class[]{}, Void.class);
		if (proxyResult.isSupported) {
			return (Void) proxyResult.result;
		} else {
			synchronized (loader) {
				// Once the loader has no cacheWriter, a task that runs later returns without
				// touching the loader.
				if (loader.cacheWriter == null) {
					return null;
				}
				loader.cleanupEntries();
				// needsCleanup is checked only after cleanupEntries, so the reset and the zeroed
				// operationCount happen only when trimming alone did not clear the condition.
				if (loader.needsCleanup()) {
					loader.resetCleanup();
					loader.operationCount = 0;
				}
				return null;
			}
		}
	}

	@Override
	public Object call() throws Exception {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1868, new Class[]{}, Object.class);
		if (proxyResult.isSupported) {
			return proxyResult.result;
		}
		return cleanup();
	}
}
