package descriptor;

/**
 * A variable read and written through accessors.
 */
public interface VariableWithAccessors {
}
