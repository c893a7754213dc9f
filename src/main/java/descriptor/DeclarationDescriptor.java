/*
 * Base for annotated declarations with a containing declaration, default type and original.
 */
package descriptor;

public interface DeclarationDescriptor extends Annotated {
    types.TypeConstructor getContainingDeclaration();

    types.SimpleType getDefaultType();

    DeclarationDescriptor getOriginal();
}
