package descriptor;

/**
 * Where a declaration comes from.
 */
public interface SourceElement {
}
