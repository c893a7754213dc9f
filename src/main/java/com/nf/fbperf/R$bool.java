/*
 * Holds the resource identifier that FBPerformance.Init reads to decide whether performance
 * collection is enabled.
 */
package com.nf.fbperf;

public final class R$bool {
    public static final int performanceEnabledRes = 2131034129;

    private R$bool() {
    }
}
