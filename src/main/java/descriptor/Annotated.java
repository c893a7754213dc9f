package descriptor;

/**
 * Marks a descriptor that may carry annotations.
 */
public interface Annotated {
}
