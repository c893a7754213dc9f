package types;

/**
 * Replaces type parameters with types.
 */
public interface TypeSubstitutor {
}
