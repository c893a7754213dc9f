/*
 * Static comparison helpers that forward to ComparableValues and ComparablePicks; no method uses
 * anything from ComparableBase.
 */
package app.util.compare;

import java.util.Comparator;

public final class ComparableKt extends ComparableBase {
    public ComparableKt() {
    }

    public static int compareValues(Comparable first, Comparable second) {
        return ComparableValues.compareValues(first, second);
    }

    public static Comparator defaultComparator() {
        return ComparableValues.defaultComparator();
    }

    public static Comparable pick(Comparable first, Comparable second) {
        return ComparablePicks.pick(first, second);
    }
}
