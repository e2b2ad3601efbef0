/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package com.wellelin.shake2ingress;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.wellelin.shake2ingress.permission.C2D_MESSAGE";
    }
}
