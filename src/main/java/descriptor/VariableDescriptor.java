package descriptor;

/**
 * A named, annotated descriptor that takes a DescriptorVisitor through accept and links to its
 * original.
 */
public interface VariableDescriptor extends Named, annotations.HasAnnotations {
    VariableDescriptor getVariable();

    <R, D> R accept(DescriptorVisitor<R, D> descriptorVisitor, D data);

    VariableDescriptor getOriginal();
}
