/*
 * Single Retrofit call to home/caipiao/hall, with the same path and return type as
 * CPServer.cpHall.
 */
package com.telrorix.two.onetq.net;

import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.net.netbean.CpHall;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.POST;

public interface CPTServer {
    @POST("home/caipiao/hall")
    Call<ZResponse<List<CpHall>>> cpHall();
}
