package com.jaldara.psav12expenses;

/**
    Permission names declared by the application
*/
public final class Manifest {
    public static final class permission {
        /**
         * Permission name built from the application's package name.
         */
        public static final String C2D_MESSAGE = "com.jaldara.psav12expenses.C2D_MESSAGE";
    }
}
