/*
 * Gives a declaration a name, read through getName.
 */
package descriptor;

public interface Named {
    names.Name getName();
}
