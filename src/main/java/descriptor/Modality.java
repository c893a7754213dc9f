/*
 * Lists the four modalities a member descriptor reports through getModality.
 */
package descriptor;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT
}
