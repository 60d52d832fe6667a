/*
 * Exposes one permission name as a string constant for code that references it.
 */
package com.peldenex.dharmik.bhojpuristatus;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.peldenex.dharmik.sostatus.permission.C2D_MESSAGE";
    }
}
