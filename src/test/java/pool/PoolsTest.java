/*
 * Checks both pools through their static entry points. ObjectPools hands out distinct Item objects
 * and returns a released one with name emptied, and in debug mode it rejects a second release.
 * CachePools builds an object from a JSON key only for type 7, then returns that same instance
 * again.
 */
package pool;

import static org.junit.Assert.*;

import org.junit.Test;

public class PoolsTest {
    public static class Item extends Poolable {
        String name;
        int n;

        /**
         * Resets name only, and the reuse check looks at name alone.
         */
        @Override
        public void Clear() {
            name = null;
        }
    }

    /**
     * Same JSON field as Item, but n is a String here, so a number parses as "3".
     */
    public static class Text extends Poolable {
        String n;
    }

    @Test
    public void objectPoolsReuseClearedObjectsAndCatchDoubleReleaseInDebug() {
        Item a = (Item) ObjectPools.acquire(Item.class);
        Item b = (Item) ObjectPools.acquire(Item.class);
        assertNotSame(a, b);
        a.name = "used";
        ObjectPools.release(a);
        assertSame(a, ObjectPools.acquire(Item.class));
        assertNull(a.name);

        // debug is static and shared by every test in the JVM, so the finally block turns it off
        // again.
        ObjectPools.debug = true;
        try {
            // The first release after acquire is accepted; only releasing the already released
            // object throws.
            ObjectPools.release(a);
            RuntimeException e = assertThrows(RuntimeException.class, () -> ObjectPools.release(a));
            assertEquals("The reference has been released.", e.getCause().getMessage());
        } finally {
            ObjectPools.debug = false;
        }
    }

    @Test
    public void cachePoolsParseTypeSevenOnceAndCacheOnlySuccesses() {
        String key = "{\"name\":\"t8\",\"n\":3}";
        assertNull(CachePools.acquire(key, 1, Item.class));
        Item item = (Item) CachePools.acquire(key, 7, Item.class);
        assertEquals("t8", item.name);
        assertEquals(3, item.n);
        assertSame(item, CachePools.acquire(key, 7, Item.class));

        // each class keeps its own cache: a key parsed for Item is parsed again for Text
        String bad = "{\"n\":\"t8x\"}";
        // Item.n is an int, so the string value "t8x" gives no object and null comes back.
        assertNull(CachePools.acquire(bad, 7, Item.class));
        assertEquals("t8x", ((Text) CachePools.acquire(bad, 7, Text.class)).n);
        assertEquals("3", ((Text) CachePools.acquire(key, 7, Text.class)).n);
    }
}
