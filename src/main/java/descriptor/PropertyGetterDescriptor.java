/*
 * Marker type for the read accessor of a property, and it adds no members.
 */
package descriptor;

public interface PropertyGetterDescriptor extends PropertyAccessorDescriptor {
}
