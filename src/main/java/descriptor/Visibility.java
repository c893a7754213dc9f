/*
 * Lists the five visibilities a member descriptor reports through getVisibility.
 */
package descriptor;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE,
    LOCAL
}
