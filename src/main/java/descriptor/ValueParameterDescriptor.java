/*
 * Marker for value parameters, and it adds nothing to ValueDescriptor.
 */
package descriptor;

public interface ValueParameterDescriptor extends ValueDescriptor {
}
