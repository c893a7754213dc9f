package types;

/**
 * The constructor of a type.
 */
public interface TypeConstructor {
}
