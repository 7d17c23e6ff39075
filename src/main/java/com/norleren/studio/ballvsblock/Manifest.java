/*
 * Holds the custom permission string constant under the app's package name.
 */
package com.norleren.studio.ballvsblock;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.norleren.studio.ballvsblock.permission.C2D_MESSAGE";
    }
}
