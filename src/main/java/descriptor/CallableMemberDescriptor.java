/*
 * Adds member behaviour to a callable: a settable collection of overridden members, a Kind telling
 * how the member came to exist, and copy, which builds a variant with a new container, modality,
 * visibility and kind.
 */
package descriptor;

import java.util.Collection;

public interface CallableMemberDescriptor extends CallableDescriptor, MemberDescriptor {
    void setOverriddenDescriptors(Collection<? extends CallableMemberDescriptor> collection);

    @Override
    Collection<? extends CallableMemberDescriptor> getOverriddenDescriptors();

    CallableMemberDescriptor copy(VariableDescriptor declarationDescriptor, Modality modality, Visibility visibility, Kind kind, boolean copyOverrides);

    Kind getKind();

    CallableMemberDescriptor getOriginal();

    public enum Kind {
        DECLARATION,
        FAKE_OVERRIDE,
        DELEGATION,
        SYNTHESIZED;

        /**
         * Every kind except FAKE_OVERRIDE counts as real, so DECLARATION, DELEGATION and
         * SYNTHESIZED all return true.
         */
        public boolean isReal() {
            return this != FAKE_OVERRIDE;
        }
    }
}
