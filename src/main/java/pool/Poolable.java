/*
 * Base class for pooled objects, where Clear is a no-op hook that ObjectPool.release calls before
 * it queues an instance.
 */
package pool;

public class Poolable {

	public long mReleaseTime = 0L;

	public void Clear(){}

}
