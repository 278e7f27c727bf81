/*
 * Holds two permission-name string constants in a nested static permission class.
 */
package com.telrorix.two.onetq;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.nfzbdipf.zrtnifa.permission.C2D_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.nfzbdipf.zrtnifa.permission.MIPUSH_RECEIVE";
    }
}
