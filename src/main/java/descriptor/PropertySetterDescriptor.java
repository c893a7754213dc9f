/*
 * Marker type for the write accessor of a property, and it adds no members.
 */
package descriptor;

public interface PropertySetterDescriptor extends PropertyAccessorDescriptor {
}
