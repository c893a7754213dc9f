package descriptor;

/**
 * A type alias.
 */
public interface TypeAliasDescriptor {
}
