package types;

/**
 * Refines types as seen from a module.
 */
public interface TypeRefiner {
}
