/*
 * Holds two integer resource identifier constants; the private constructor prevents instances.
 */
package com.nf.firebase;

public final class R$bool {
    public static final int firstBoolRes = 2131034126;
    public static final int secondBoolRes = 2131034127;

    private R$bool() {
    }
}
