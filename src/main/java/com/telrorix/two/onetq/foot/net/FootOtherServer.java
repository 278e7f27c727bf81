/*
 * Retrofit declarations for the footballCollect endpoint; both methods POST to it with userid,
 * appid and createid as query parameters. collectPostType also sends a type parameter, and both
 * return a ZResponse holding a PostCollectRes.
 */
package com.telrorix.two.onetq.foot.net;

import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.foot.entity.PostCollectRes;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface FootOtherServer {
    @POST("footballCollect")
    Call<ZResponse<PostCollectRes>> collectPost(@Query("userid") int userid,
                                                @Query("appid") String appid,
                                                @Query("createid") int createid);

    @POST("footballCollect")
    Call<ZResponse<PostCollectRes>> collectPostType(@Query("userid") int userid,
                                                @Query("appid") String appid,
                                                @Query("createid") int createid,
                                                @Query("type") String type);
}
