package descriptor;

/**
 * A member with a modality and a visibility.
 */
public interface MemberDescriptor {
    Modality getModality();

    Visibility getVisibility();
}
