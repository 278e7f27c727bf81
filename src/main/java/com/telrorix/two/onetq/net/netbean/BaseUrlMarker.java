package com.telrorix.two.onetq.net.netbean;

/**
 * 标记接口，用于Domain的网络url区分
 */

public interface BaseUrlMarker{}
