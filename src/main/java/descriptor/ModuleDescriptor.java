package descriptor;

/**
 * A module.
 */
public interface ModuleDescriptor {
}
