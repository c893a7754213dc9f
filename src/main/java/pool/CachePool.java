/*
 * Per-class cache that maps a string key to one Poolable instance. On a miss, acquire builds an
 * instance only when requestType is 7, by parsing the key with JsonHelper.parseObject into the
 * pool's class, and then stores it. For any other requestType an unknown key yields null and
 * nothing is cached. Each call updates the in-use, acquire and add counters and writes them to the
 * trace log.
 */
package pool;

import utils.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * @brief 物件池
 */
public class CachePool {

    /// 物件池
    private final Map<String, Poolable> cache = new HashMap<>();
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
    private int idleCount;
    /// 存取鎖定
    private final Lock acquireLock = new ReentrantLock();
    /// 釋放鎖定
    private final Lock releaseLock = new ReentrantLock();

    /**
     * @brief 建構子
     */
    public CachePool(Class<?> t) {
        this.type = t;

        this.inUse = 0;
        this.acquireCount = 0;
        this.releaseCount = 0;

        this.addCount = 0;
        this.idleCount = 0;
    }

    /**
     * 取得物件
     */
    public synchronized Poolable acquire(String cacheKey, int requestType) {
        Poolable poolable = null;
        // inUse grows on every acquire, including calls that return null, and nothing in this
        // class lowers it.
        this.inUse += 1;
        this.acquireCount += 1;

        this.acquireLock.lock();
        try {

            // Each CachePool keeps its own map, so a key is cached once per type.
            if (cache.containsKey(cacheKey)) {
                poolable = cache.get(cacheKey);
            } else {

                // 類型 7：由快取鍵解析物件
                if (requestType == 7) {
                    poolable = (Poolable) json.JsonHelper.parseObject(cacheKey, this.type);
                }

                // A skipped or failed parse leaves poolable null, so no entry is stored and a
                // later acquire with the same key tries to parse again.
                if (poolable != null) {
                    cache.put(cacheKey, poolable);
                    this.addCount += 1;
                }
            }
        } finally {
            this.acquireLock.unlock();
        }

        Logger.trace("nf_common_lib_pool", "Acquire()->", this.type.getName(), "-> Using:", Logger.format(this.inUse),
                ", Acquire:", Logger.format(this.acquireCount),
                ", Add:", Logger.format(this.addCount),
                ", Release:", Logger.format(this.releaseCount),
                ", cacheKey:", cacheKey);

        // Repeated acquires of one key return the same shared instance, so a change made through
        // one holder is seen by every other holder.
        return poolable;
    }
}
