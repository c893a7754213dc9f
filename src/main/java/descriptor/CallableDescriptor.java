/*
 * Describes a callable declaration: its return type, value parameters, extension and dispatch
 * receivers, type parameters and overridden descriptors, plus typed user data read by key.
 */
package descriptor;

import java.util.Collection;
import java.util.List;

public interface CallableDescriptor extends Annotated, Substitutable, TypeSubstitutable<CallableDescriptor> {
    types.KotlinType getReturnType();

    List<ValueParameterDescriptor> getValueParameters();

    ReceiverParameterDescriptor getExtensionReceiverParameter();

    ReceiverParameterDescriptor getDispatchReceiverParameter();

    List<TypeParameterDescriptor> getTypeParameters();

    /**
     * Typed key for getUserData, where V fixes the type of the value returned for that key.
     */
    public interface UserDataKey<V> {
    }

    <V> V getUserData(UserDataKey<V> userDataKey);

    boolean hasSynthesizedParameterNames();

    Collection<? extends CallableDescriptor> getOverriddenDescriptors();

    CallableDescriptor getOriginal();
}
