/*
 * A receiver parameter whose substitute returns a receiver parameter and which exposes its
 * ReceiverValue.
 */
package descriptor;

public interface ReceiverParameterDescriptor extends ValueParameterDescriptor {
    ReceiverParameterDescriptor substitute(types.TypeSubstitutor substitutor);

    receivers.ReceiverValue getValue();
}
