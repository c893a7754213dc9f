package app.util.compare;

/**
 * Empty base of the comparison helpers.
 */
public abstract class ComparableBase {
}
