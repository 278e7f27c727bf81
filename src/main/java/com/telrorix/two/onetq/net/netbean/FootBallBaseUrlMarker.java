/*
 * Empty interface extending BaseUrlMarker; it declares no members of its own.
 */
package com.telrorix.two.onetq.net.netbean;

public interface FootBallBaseUrlMarker extends BaseUrlMarker {}
