/*
 * Static registry that lazily creates one ObjectPool per class and routes acquire and release to
 * it. poolFor holds the map's monitor while it looks up or inserts a pool.
 */
package pool;

import java.util.HashMap;
import java.util.Map;

/**
 * @brief 物件池集合
 */
public class ObjectPools {

	protected static boolean debug = false;
	protected static long timeoutMillis = 60000;

	/// 物件池們
	private static final Map<Class<?>, ObjectPool> pools = new HashMap<Class<?>, ObjectPool>();

	/**
	 * 取得物件池
	 * @param t 類別
	 */
	private static ObjectPool poolFor(Class<?> t) {
		synchronized (pools) {
			ObjectPool pool = null;
			if(pools.containsKey(t))
				pool = pools.get(t);
			else {
				pool = new ObjectPool(t);
				pools.put(t, pool);
			}
			return pool;
		}
	}

	/**
	 * 取得物件
	 */
	public static <T> Poolable acquire(Class<T> t) {
		return poolFor(t).acquire();
	}

	/**
	 * 還原物件
	 */
	public static void release(Poolable poolable) {
		// The pool is found from the object's runtime class. This matches the class it was
		// acquired with, because each pool creates and stores instances of its own class only.
		poolFor(poolable.getClass()).release(poolable);
	}
}
