/*
 * Declares a single int constant, _all, with value zero.
 */
package com.telrorix.two.onetq;

public class BR {
    public static final int _all = 0;
}
