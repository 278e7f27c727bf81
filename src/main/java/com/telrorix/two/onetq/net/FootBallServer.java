/*
 * Holds the get_qq call, whose data is a Customer bean. It also defines four string constants, "1"
 * to "4", which are implicitly public static final.
 */
package com.telrorix.two.onetq.net;

import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.net.netbean.Customer;

import retrofit2.Call;
import retrofit2.http.GET;

/**
 * 足球服务器配置
 */

public interface FootBallServer{

    @GET("get_qq")
    Call<ZResponse<Customer>> getQQ();

    String COLLECT_TYPE_FOOTBALL="1";
    String COLLECT_TYPE_LOTTERY="2";
    String COLLECT_TYPE_CHESS="3";
    String COLLECT_TYPE_LIFE="4";
}
