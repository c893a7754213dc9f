/*
 * Tests null-first comparison, a natural-order comparator, and pick, which returns the greater
 * value and the first argument when both compare equal.
 */
package app.util.compare;

import static org.junit.Assert.*;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

public class ComparableKtTest {
    @Test
    public void compareValuesPutsNullsFirst() {
        assertTrue(ComparableKt.compareValues(null, "a") < 0);
        assertTrue(ComparableKt.compareValues("a", null) > 0);
        assertEquals(0, ComparableKt.compareValues(null, null));
        assertTrue(ComparableKt.compareValues("a", "b") < 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void defaultComparatorSortsInNaturalOrder() {
        List<Integer> list = Arrays.asList(3, 1, 2);
        list.sort(ComparableKt.defaultComparator());
        assertEquals(Arrays.asList(1, 2, 3), list);
    }

    @Test
    public void pickGivesTheGreaterAndTheFirstOnATie() {
        assertEquals(2, ComparableKt.pick(1, 2));
        // 1.0 and 1.00 compare equal but are distinct objects, so assertSame shows the first is
        // returned on a tie.
        BigDecimal first = new BigDecimal("1.0");
        assertSame(first, ComparableKt.pick(first, new BigDecimal("1.00")));
    }
}
