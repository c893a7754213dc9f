/*
 * Describes a class-like declaration: its kind, modality and visibility, flags such as expect,
 * actual, inline, fun and data, and the scopes for its members, statics and inner classes. It also
 * gives its constructors, companion object, sealed subclasses and default type.
 */
package descriptor;

import java.util.Collection;
import java.util.List;

public interface ClassDescriptor extends ClassLike, ClassifierDescriptorWithTypeParameters {
    scopes.MemberScope getMemberScope(types.TypeRefiner refiner);

    ClassKind getKind();

    @Override
    Modality getModality();

    ClassDescriptor getOriginal();

    Collection<ClassConstructorDescriptor> getConstructors();

    ClassConstructorDescriptor getCompanionObjectDescriptor();

    ClassDescriptor getCompanionObjectClass();

    scopes.MemberScope getStaticScope();

    boolean isExpect();

    boolean isInline();

    boolean isActual();

    boolean isFun();

    scopes.MemberScope getUnsubstitutedInnerClassesScope();

    DisposableHandle<types.SimpleType> getTypeConstructor();

    @Override
    types.SimpleType getDefaultType();

    @Override
    VariableDescriptor getVariable();

    ReceiverParameterDescriptor getUnsubstitutedPrimaryConstructor();

    scopes.MemberScope getUnsubstitutedMemberScope();

    @Override
    List<TypeParameterDescriptor> getDeclaredTypeParameters();

    @Override
    Visibility getVisibility();

    Collection<ClassDescriptor> getSealedSubclasses();

    boolean isData();
}
