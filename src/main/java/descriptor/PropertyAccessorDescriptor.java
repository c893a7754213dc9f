/*
 * Function form of a property getter or setter, tied back to its property through
 * getCorrespondingProperty.
 */
package descriptor;

public interface PropertyAccessorDescriptor extends FunctionDescriptor {
    PropertyDescriptor getCorrespondingProperty();

    boolean isDefault();
}
