package com.jaldara.psav12expenses;

public final class BuildConfig {
    /** Whether an application is being built for debugging. */
    public static final boolean DEBUG = false;
}
