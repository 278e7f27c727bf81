/*
 * Base addresses of the backend services: two are host-only and three carry an http scheme, each
 * ending in a slash.
 */
package com.telrorix.two.onetq.common.network;

/**
 * 网络数据的所有URL常量.
 */
public interface URLs {

    String BASE_URL = "fb.service.example/";
    String BASE_URL_CP = "cp.service.example/";
    String BASE_URL_FB_HTTP = "http://fb.service.example/";
    String BASE_URL_CP_HTTP = "http://cp.service.example/";
    String BASE_URL_CP_TEST_HTTP = "http://test.service.example/";

}
