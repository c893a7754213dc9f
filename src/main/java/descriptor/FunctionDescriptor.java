package descriptor;

/**
 * A function member.
 */
public interface FunctionDescriptor extends CallableMemberDescriptor {
}
