package app.util.compare;

public final class ComparablePicks {
    private ComparablePicks() {
    }

    /**
     * The greater of the two in ComparableValues' order; the first on a tie.
     */
    @SuppressWarnings("rawtypes")
    public static Comparable pick(Comparable first, Comparable second) {
        return ComparableValues.compareValues(first, second) >= 0 ? first : second;
    }
}
