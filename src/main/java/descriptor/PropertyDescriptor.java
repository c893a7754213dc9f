/*
 * Describes a property as a callable member with an optional getter and setter, backing and
 * delegate fields, an accessor list and overrides. Both substitute and getOriginal are narrowed to
 * return PropertyDescriptor.
 */
package descriptor;

import java.util.Collection;
import java.util.List;

public interface PropertyDescriptor extends CallableMemberDescriptor, VariableWithAccessors {
    FieldDescriptor getBackingField();

    FieldDescriptor getDelegateField();

    List<PropertyAccessorDescriptor> getAccessors();

    PropertyDescriptor getOriginal();

    @Override
    Collection<? extends PropertyDescriptor> getOverriddenDescriptors();

    PropertyDescriptor substitute(types.TypeSubstitutor substitutor);

    PropertyGetterDescriptor getGetter();

    PropertySetterDescriptor getSetter();
}
