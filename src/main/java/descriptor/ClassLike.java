package descriptor;

/**
 * Marks a class-like descriptor.
 */
public interface ClassLike {
}
