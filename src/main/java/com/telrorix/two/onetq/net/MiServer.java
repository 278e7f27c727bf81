/*
 * One POST to set_tel that puts the phone number in the URL query, with an untyped ZResponse
 * reply.
 */
package com.telrorix.two.onetq.net;

import com.telrorix.two.onetq.common.network.ZResponse;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 密服务器配置
 */
public interface MiServer {
    @POST("set_tel")
    Call<ZResponse> sendPhoneNum(@Query("phone") String phone);
}
