/*
 * Lists the kinds of classifier, and isSingleton is true only for OBJECT and ENUM_ENTRY.
 */
package descriptor;

public enum ClassKind {
    CLASS,
    INTERFACE,
    ENUM_CLASS,
    ENUM_ENTRY,
    ANNOTATION_CLASS,
    OBJECT;

    public boolean isSingleton() {
        return this == OBJECT || this == ENUM_ENTRY;
    }
}
