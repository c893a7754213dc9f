/*
 * Checks the kind enums: OBJECT and ENUM_ENTRY are singletons but CLASS is not, and a
 * FAKE_OVERRIDE member is not real while a DELEGATION member is.
 */
package descriptor;

import static org.junit.Assert.*;

import org.junit.Test;

public class KindsTest {
    @Test
    public void singletonsAndRealKinds() {
        assertTrue(ClassKind.OBJECT.isSingleton());
        assertTrue(ClassKind.ENUM_ENTRY.isSingleton());
        assertFalse(ClassKind.CLASS.isSingleton());
        assertFalse(CallableMemberDescriptor.Kind.FAKE_OVERRIDE.isReal());
        assertTrue(CallableMemberDescriptor.Kind.DELEGATION.isReal());
    }
}
