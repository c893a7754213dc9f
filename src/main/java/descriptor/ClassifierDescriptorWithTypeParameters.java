/*
 * Describes a classifier that declares its own type parameters and can report whether it is inner.
 */
package descriptor;

import java.util.List;

public interface ClassifierDescriptorWithTypeParameters extends DeclarationDescriptor, Substitutable, MemberDescriptor, TypeSubstitutable<ClassifierDescriptorWithTypeParameters> {
    List<TypeParameterDescriptor> getDeclaredTypeParameters();

    boolean isInner();
}
