package names;

/**
 * The name of a declaration.
 */
public interface Name {
}
