package descriptor;

/**
 * A package as seen from a module.
 */
public interface PackageViewDescriptor {
}
