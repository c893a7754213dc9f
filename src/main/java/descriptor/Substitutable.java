package descriptor;

/**
 * Gives the variable a descriptor stands for.
 */
public interface Substitutable {
    VariableDescriptor getVariable();
}
