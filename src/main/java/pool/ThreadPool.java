/*
 * Runs labelled tasks on a lazily built fixed-size executor, wrapping each one in a pooled
 * PoolTask. If the executor is missing or shut down, the task runs at once on the calling thread
 * instead.
 */
package pool;

import utils.Logger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPool
{
	public static int poolSize = 5;

	private static ExecutorService executor;

	public static void submit(final String label,final Runnable runnable, String tag) {
		if(executor == null)
			initPool(poolSize);

		Logger.info("nf_common_lib", "NFThreadPool Submit thread name is : ", Thread.currentThread().getName(), ",mContent=", label);

		if(executor == null || executor.isShutdown()) {
			Logger.warn("nf_common_lib", "NFThreadPool Submit isShutdown = true");
			// A null runnable is skipped on this inline path, while on the executor path it is
			// still wrapped and its run does nothing.
			if(runnable != null)
				runnable.run();
			return;
		}

		final PoolTask task = PoolTask.obtain(label,runnable,tag);
		executor.execute(task);

	}

	/**
	 * Only the first call creates the executor, so a poolSize passed later, or a later change to
	 * the static poolSize, has no effect.
	 */
	public static synchronized void initPool(int poolSize) {
		if(executor == null)
			executor = Executors.newFixedThreadPool(poolSize);
	}

	public static void submit(final String label,final Runnable runnable) {
		submit(label,runnable,"");
	}
}
