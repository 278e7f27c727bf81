/*
 * Retrofit calls for the home/caipiao and home/index listings, the api/geograph city and province
 * lookups, and api/user login and register. Each method returns a Call that sends nothing until it
 * is executed or enqueued, and a Call can run only once. The typed methods wrap their bean list in
 * ZResponse.
 */
package com.telrorix.two.onetq.net;

import com.telrorix.two.onetq.common.network.ZResponse;
import com.telrorix.two.onetq.net.netbean.CpHall;
import com.telrorix.two.onetq.net.netbean.CpListItem;
import com.telrorix.two.onetq.net.netbean.CpTitleItem;
import com.telrorix.two.onetq.net.netbean.LotteryCatListItem;
import com.telrorix.two.onetq.net.netbean.LotteryCatTitleItem;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 彩票控制器
 */

public interface CPServer{

    @POST("home/caipiao/index")
    Call<ZResponse<List<LotteryCatTitleItem>>> lotteryCategory();


    @POST("home/caipiao/detail")
    Call<ZResponse<List<LotteryCatListItem>>> lotteryCategoryList(@Query("page") int page,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("class_id") int class_id);


    @POST("home/caipiao/hall")
    Call<ZResponse<List<CpHall>>> cpHall();


    /**
     * Raw ZResponse: no payload type is declared, so callers get untyped data, as with province
     * below.
     */
    @GET("api/geograph/citys")
    Call<ZResponse> citys();
    @GET("api/geograph/province")
    Call<ZResponse> province();
    /**
     * Username and password travel as form fields in the request body, not in the URL.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Call<ZResponse> login(@Field("username") String username,@Field("password") String password);
    /**
     * Like login, all three fields, including name, travel in a form-encoded body.
     */
    @FormUrlEncoded
    @POST("api/user/register")
    Call<ZResponse> register(@Field("username") String username, @Field("password") String password,@Field("name") String name);

    @POST("home/index/cp_list")
    Call<ZResponse<List<CpTitleItem>>> cpTitleList();

    @POST("home/index/index")
    Call<ZResponse<List<CpListItem>>> cpList(@Query("page") int page,
                                                  @Query("pageSize") int pageSize,
                                                  @Query("bigtype") String bigtype,
                                                  @Query("smalltype") String smalltype);
}
