package com.vungle.ads;

/**
 * These are static final constants, so the compiler inlines them into callers, and a change only
 * takes effect once callers are recompiled.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.vungle.ads";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 70100;
    public static final String VERSION_NAME = "7.1.0";

    public static final String OMSDK_PARTNER_NAME = "Vungle";

}
