package descriptor;

/**
 * A constructor of a class.
 */
public interface ClassConstructorDescriptor extends ConstructorDescriptor {
}
