/*
 * Keeps idle instances of one class in a queue for reuse. acquire polls the queue, and release
 * clears an instance and queues it again. Each call updates the in-use, acquire, add and release
 * counters and writes them to the debug log. ObjectPools.debug turns on a duplicate-release check.
 */
package pool;

import utils.Logger;
import utils.ReflectionUtils;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Recycles instances of one class through a queue. When the queue is empty, acquire falls back to
 * ReflectionUtils.newInstance.
 */
public class ObjectPool {

    /// 物件池
    private final Queue<Poolable> queue = new ConcurrentLinkedQueue<Poolable>();
    /// 類別
    private final Class<?> type;
    /// 使用中數量
    private int inUse;
    /// 存取數量
    private int acquireCount;
    /// 釋放數量
    private int releaseCount;
    /// 添加數量
    private int addCount;
    /// 閒置數量
    private int spareCount;
    /// 存取鎖定
    private final Lock acquireLock = new ReentrantLock();
    /// 釋放鎖定
    private final Lock releaseLock = new ReentrantLock();

    /**
     * @brief 建構子
     */
    public ObjectPool(Class<?> t) {
        this.type = t;

        this.inUse = 0;
        this.acquireCount = 0;
        this.releaseCount = 0;

        this.addCount = 0;
        this.spareCount = 0;
    }

    /**
     * 取得物件
     */
    public synchronized Poolable acquire() {
        Poolable poolable = null;
        // inUse is raised here and lowered in release, so it counts instances handed out and not
        // yet returned.
        this.inUse += 1;
        this.acquireCount += 1;

        this.acquireLock.lock();
        try {
            poolable = this.queue.poll();
            if (poolable == null) {
                poolable = (Poolable) ReflectionUtils.newInstance(this.type);
                // addCount counts only newly created instances, so acquireCount minus addCount
                // gives the reuses: 10 acquires with 3 adds means 7 came from the queue.
                this.addCount += 1;
            }
        } finally {
            this.acquireLock.unlock();
        }

        Logger.debug("nf_common_lib_pool", "Acquire()->", this.type.getName(), "-> Using:", Logger.format(this.inUse),
                ", Acquire:", Logger.format(this.acquireCount), ", Add:", Logger.format(this.addCount), ", Release:", Logger.format(this.releaseCount));

        return poolable;
    }

    /**
     * 還原物件
     */
    public synchronized void release(Poolable poolable) {
        // Clear runs before the lock and before the duplicate check, so releasing the same object
        // a second time still clears it before the check throws.
        poolable.Clear();
        this.releaseLock.lock();
        try {
            // contains scans the whole queue, and this check runs only when ObjectPools.debug is
            // set. Without it, a double release queues the same object twice and two later
            // acquires share it.
            if (ObjectPools.debug && this.queue.contains(poolable))
                throw new Exception("The reference has been released.");
            this.queue.add(poolable);
        } catch (Exception e) {
            // The checked Exception is wrapped so release keeps an unchecked signature, and the
            // counters below are not updated on this path.
            throw new RuntimeException(e);
        } finally {
            this.releaseLock.unlock();
        }

        this.releaseCount += 1;
        this.inUse -= 1;

        Logger.debug("nf_common_lib_pool", "Release()->", this.type.getName(), "-> Using:", Logger.format(this.inUse),
                ", Acquire:", Logger.format(this.acquireCount), ", Add:", Logger.format(this.addCount), ", Release:", Logger.format(this.releaseCount));
    }
}
