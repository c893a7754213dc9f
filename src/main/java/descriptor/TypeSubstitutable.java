package descriptor;

/**
 * Marks a descriptor that type substitution turns into a T.
 */
public interface TypeSubstitutable<T> {
}
