package descriptor;

import java.util.List;

import types.Variance;

/**
 * Describes a type parameter: its variance, an int index, its upper bounds and its type
 * constructor. It also tells whether the parameter is reified and whether it is captured from an
 * outer declaration.
 */
public interface TypeParameterDescriptor extends DeclarationDescriptor, model.TypeParameterMarker {
    Variance getVariance();

    boolean isReified();

    boolean isCapturedFromOuter();

    int getIndex();

    List<types.KotlinType> getUpperBounds();

    @Override
    types.TypeConstructor getContainingDeclaration();

    types.TypeConstructor getTypeConstructor();

    TypeParameterDescriptor getOriginal();
}
