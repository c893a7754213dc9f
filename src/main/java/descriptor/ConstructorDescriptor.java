/*
 * Narrows FunctionDescriptor for constructors: it links to the class it builds and marks whether
 * it is primary, and substitute returns a ConstructorDescriptor instead of a general function.
 */
package descriptor;

import java.util.List;

public interface ConstructorDescriptor extends FunctionDescriptor {
    @Override
    types.KotlinType getReturnType();

    ClassDescriptor getConstructedClass();

    ClassifierDescriptorWithTypeParameters getContainingDeclaration();

    boolean isPrimary();

    ConstructorDescriptor substitute(types.TypeSubstitutor substitutor);

    @Override
    List<TypeParameterDescriptor> getTypeParameters();
}
