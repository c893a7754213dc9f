/*
 * Registry that lazily creates one CachePool per class and forwards keyed acquires to it. poolFor
 * holds the map's monitor while it checks and inserts, so two threads asking for the same class
 * get the same pool.
 */
package pool;

import java.util.HashMap;
import java.util.Map;

/**
 * @brief 物件池集合
 */
public class CachePools {

    protected static boolean debug = false;
    protected static long timeoutMillis = 60000;

    /// 物件池們
    private static final Map<Class<?>, CachePool> pools = new HashMap<Class<?>, CachePool>();

    /**
     * 取得物件池
     * @param t 類別
     */
    private static CachePool poolFor(Class<?> t) {
        synchronized (pools) {
            CachePool pool = null;
            if (pools.containsKey(t)) {
                pool = pools.get(t);
            } else {
                pool = new CachePool(t);
                pools.put(t, pool);
            }
            return pool;
        }
    }

    /**
     * 取得物件
     */
    public static <T> Poolable acquire(String cacheKey, int requestType, Class<T> t) {
        // The pool, and so its key cache, is chosen by t, so the same key used under two classes
        // gives two separate entries.
        return poolFor(t).acquire(cacheKey, requestType);
    }

}
