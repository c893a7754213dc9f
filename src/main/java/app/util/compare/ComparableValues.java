package app.util.compare;

import java.util.Comparator;

public final class ComparableValues {
    private ComparableValues() {
    }

    /**
     * Natural order with null before any value.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    /**
     * The natural order; it takes no nulls.
     */
    @SuppressWarnings("rawtypes")
    public static Comparator defaultComparator() {
        return Comparator.naturalOrder();
    }
}
