/*
 * A variable descriptor that can also report the SourceElement it came from.
 */
package descriptor;

public interface SourcedVariableDescriptor extends VariableDescriptor {
    SourceElement getSource();
}
