/*
 * Pooled Runnable wrapper. obtain takes a PoolTask from ObjectPools and fills in the task, label
 * and tag. run renames the worker thread after the label, runs the task, clears it and hands the
 * wrapper back to the pool.
 */
package pool;

import com.nf.notification.NFNotification;

import utils.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PoolTask extends Poolable implements Runnable {

	protected static boolean debugEnabled = false;

	private Runnable task;
	
	// 線程描述
	private String label = "";
	private String tag="" ;
	
	/**
	 * Maps a thread id to the name the thread had the first time one of these tasks ran on it, so
	 * later renames build on that first name and not on an earlier label.
	 */
	private static final Map<Long, String> threadNames = new ConcurrentHashMap<Long, String>();

	protected static PoolTask obtain(String label,Runnable runnable,String tag) {
		PoolTask result = (PoolTask)ObjectPools.acquire(PoolTask.class);
		if(result == null)
			result = new PoolTask();

		result.task = runnable;
		result.label = label;
		result.tag =tag ;
		// 記錄任務
		if(debugEnabled){
			NFNotification.PushData("postCatchedException","customize","NFRunnable is Clean");
		}
		return result;
	}

	// 清除
	private void reset() {
		this.task = null;
		this.label = null;
	}

	@Override
	public void run() {
		final Thread thread = Thread.currentThread();
		if(!threadNames.containsKey(thread.getId()))
			threadNames.put(thread.getId(), thread.getName());
		// Example: a thread named pool-1-thread-2 with id 15 and label upload becomes
		// upload(pool-1-thread-2)#15. A later task labelled sync on the same thread makes it
		// sync(pool-1-thread-2)#15.
		thread.setName(this.label + "(" + threadNames.get(thread.getId()) + ")#" + thread.getId());
		Logger.log("NFThreadPool NFRunnable thread name is : " + thread.getName());

		if(this.task != null)
			this.task.run();
		// If the task throws, reset and the release below are skipped, and this instance does not
		// go back to the pool.
		this.reset();

		// 釋放
		ObjectPools.release(this);
	}

	/**
	 * Left empty because ObjectPool.release calls Clear, and run has already cleared the task and
	 * label through reset.
	 */
	@Override
	public void Clear() {}
}
