/*
 * A callable that holds a value of a single type, given by getType.
 */
package descriptor;

public interface ValueDescriptor extends CallableDescriptor {
    types.KotlinType getType();

    @Override
    VariableDescriptor getVariable();
}
