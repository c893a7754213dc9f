package annotations;

/**
 * Marks something that may carry annotations.
 */
public interface HasAnnotations {
}
